/*
 * Keeps the equalizer running as a foreground service. onCreate posts the ongoing notification
 * first, then enables the shared EqualizerManager and attaches it to session 0. onDestroy removes
 * the notification, disables the manager and releases it. The service cannot be bound, and it
 * returns START_STICKY, so if the system kills it the system recreates it and onCreate runs again.
 */
package com.caldelix.visualizer.volumebooster.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.caldelix.visualizer.volumebooster.MainActivity;
import com.caldelix.visualizer.volumebooster.R;

import unnamed.EqualizerManager;

public class EqualizerService extends Service {
    private EqualizerManager controller;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    private Notification buildNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("is_call_notifi_equa", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 3 keeps this PendingIntent apart from the ones that other notifications
        // create with request code 0 for MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 3, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "main_feature");
        // With no sound, no defaults and alert-once, the ongoing notification stays silent when it
        // is posted again.
        builder.setWhen(System.currentTimeMillis())
                .setSmallIcon(2131492864)
                .setContentTitle(getString(R.string.name_noti_equa))
                .setContentText(getString(R.string.des_noti_equa))
                .setSound(null)
                .setDefaults(0)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(14146, buildNotification());
        controller = EqualizerManager.getInstance(this);
        controller.setEqualizerEnabled(true);
        controller.attachToSession(0);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        controller.setEqualizerEnabled(false);
        controller.release();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start intents carry nothing used here, because all setup happens in onCreate.
        return START_STICKY;
    }
}
