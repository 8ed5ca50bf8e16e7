package com.caldelix.visualizer.volumebooster.service;

import com.google.firebase.messaging.RemoteMessage;
import com.norviren.android.message.NorvirenMessagingService;

/**
 * Adds nothing of its own. Every message goes straight to NorvirenMessagingService.
 */
public class MyMessagingService extends NorvirenMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }
}
