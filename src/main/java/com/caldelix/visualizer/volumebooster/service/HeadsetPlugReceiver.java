/*
 * Shows or removes the headset boost notification as a wired headset is plugged in or out. For
 * each fresh ACTION_HEADSET_PLUG broadcast, it asks AudioFX whether a wired headset is on instead
 * of reading the broadcast's extras. It then posts notification 654 or cancels it.
 */
package com.caldelix.visualizer.volumebooster.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.audiofx.engine.AudioFX;
import com.caldelix.visualizer.volumebooster.MainActivity;
import com.caldelix.visualizer.volumebooster.R;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    public HeadsetPlugReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // ACTION_HEADSET_PLUG is sticky, so registering replays the last state at once; skipping
        // that replay avoids posting a notification just because the receiver was registered.
        if (isInitialStickyBroadcast()) {
            return;
        }
        if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (!AudioFX.isWiredHeadsetOn()) {
                // Cancelling an id that is not shown does nothing, so repeated unplug broadcasts
                // have no effect.
                notificationManager.cancel(654);
            } else {

                RemoteViews view = new RemoteViews(context.getPackageName(),
                        R.layout.notification_boost_custom);
                Intent intent0 = new Intent(context, MainActivity.class);
                intent0.putExtra("is_boost_volume", true);
                intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Same target, request code and extras as the notification in BoostAlarmService,
                // so both notifications share one PendingIntent.
                PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent0, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "volume_booster");
                view.setTextViewText(R.id.text_name_notifi_boost, context.getResources().getString(R.string.name_headset));
                view.setTextViewText(R.id.text_des_notifi_boost, context.getResources().getString(R.string.des_headset));
                view.setTextViewText(R.id.text_btn_boost, context.getResources().getString(R.string.button_notifi_boost));
                // Alert-once keeps a repeated plug broadcast from alerting again while the
                // notification is still shown.
                notificationBuilder.setSmallIcon(R.drawable.ic_notification)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setContent(view)
                        .setContentIntent(pIntent);
                notificationManager.notify(654, notificationBuilder.build());
            }

        }
    }
}
