/*
 * Completes the asynchronous branch of MessageNotification.show() by posting the notification
 * under the message's id. On success it posts it with the downloaded bitmap as the large icon, and
 * on error it posts it without one. Both methods read the parsed fields through
 * MessageNotification's static accessors. Both also change shared static flags that later
 * buildNotification calls depend on.
 */
package com.norviren.android.message;

import android.app.Notification;
import android.graphics.Bitmap;

import com.androidnetworking.error.ANError;
import com.norviren.android.NorvirenLogger;

import com.androidnetworking.BitmapListener;

class NotificationIconCallback implements BitmapListener {
    final MessageNotification message;
    
    NotificationIconCallback(final MessageNotification message) {
        this.message = message;
    }
    
    @Override
    public void onError(final ANError anError) {
        // skipFlag is captured before building, so the increment below is based on the value seen
        // at entry.
        final int skipFlag = PayloadProcessor.skipFlag;
        final Notification notification = MessageNotification.createNotification(this.message, MessageNotification.getNotificationId(this.message), MessageNotification.getTitle(this.message), MessageNotification.getText(this.message), MessageNotification.getTicker(this.message), MessageNotification.isOngoing(this.message), MessageNotification.getIconName(this.message), MessageNotification.isSound(this.message), MessageNotification.getContentIntent(this.message));
        MessageNotification.getNotificationManager(this.message).notify(MessageNotification.getNotificationId(this.message), notification);
        // Raising skipFlag makes later buildNotification calls take their non-zero branches.
        if (NorvirenLogger.flag) {
            PayloadProcessor.skipFlag = skipFlag + 1;
        }
    }
    
    @Override
    public void onResponse(final Bitmap bitmap) {
        final Notification notificationWithIcon = MessageNotification.createNotificationWithIcon(this.message, MessageNotification.getNotificationId(this.message), MessageNotification.getTitle(this.message), MessageNotification.getText(this.message), MessageNotification.getTicker(this.message), MessageNotification.isOngoing(this.message), bitmap, MessageNotification.getIconName(this.message), MessageNotification.isSound(this.message), MessageNotification.getContentIntent(this.message));
        // Captured after building, so the toggle depends on the value left after this notification
        // was created.
        final int skipFlag = PayloadProcessor.skipFlag;
        MessageNotification.getNotificationManager(this.message).notify(MessageNotification.getNotificationId(this.message), notificationWithIcon);
        if (skipFlag != 0) {
            NorvirenLogger.flag = !NorvirenLogger.flag;
        }
    }
}
