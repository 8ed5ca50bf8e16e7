/*
 * Keeps a foreground notification whose collapsed and expanded custom layouts each offer six
 * sound-mode tiles, and each tile opens MainActivity with the chosen mode. onCreate loads the
 * shared SettingsStore and then posts the notification through startForeground. Later start
 * requests with ACTION_ENABLE_MODE_NOTIFY rebuild the notification from the currently stored mode
 * and post it again under the same id. If the AudioFX engine confirms that the stored mode's
 * preset is active, that mode's tile is highlighted. Its tap is also rewired to send
 * ACTION_DUPLICATE_MODE back to this service, which only shows a toast.
 */
package com.caldelix.visualizer.volumebooster;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.audiofx.engine.AudioFX;

import unnamed.SettingsStore;
import unnamed.SoundProfile;

public class MyHandlerService extends Service {
    /**
     * Holds the stored mode that buildNotification reads, so it must be assigned before any
     * notification is built.
     */
    private SettingsStore prefs;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service and cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            String action = intent != null ? intent.getAction() : null;
            // A START_STICKY service that the system restarts can receive a null intent. Calls
            // with a null intent or an empty action are ignored, and the service still stays
            // sticky.
            if (intent == null || TextUtils.isEmpty(action)) return Service.START_STICKY;
            switch (action) {
                // A tile of the already highlighted mode sends this action. It changes no state
                // and only shows a short toast.
                case "com.caldelix.visualizer.volumebooster.service.ACTION_DUPLICATE_MODE":
                    Toast.makeText(this, getString(R.string.this_mode_already_active), Toast.LENGTH_SHORT).show();
                    break;
                // Id 12321 matches the one passed to startForeground, so the rebuilt notification
                // replaces the foreground one instead of adding a second entry.
                case "com.caldelix.visualizer.volumebooster.service.ACTION_ENABLE_MODE_NOTIFY":
                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(12321, buildNotification());
                    break;
            }
        }
        catch (Exception e) {
            // Any failure, including one while building the notification, is printed and
            // swallowed, and START_STICKY is still returned.
            e.printStackTrace();
        }
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This assignment must precede startForeground, because buildNotification reads prefs
        // right away.
        prefs = SettingsStore.getInstance(this);

        // onCreate runs once per service instance and before the first onStartCommand, so the
        // notification exists as soon as the service is created.
        startForeground(12321, buildNotification());
    }

    /**
     * Builds a new Notification on every call. Both RemoteViews get the same tile click targets
     * and default icons, and then the stored mode's tile may be overridden; nothing is cached
     * between calls.
     */
    private Notification buildNotification() {

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_custom_view);
        RemoteViews bigContentView = new RemoteViews(getPackageName(), R.layout.notification_custom_big_view);
        // main_feature is the notification channel id, and on Android 8 and later that channel
        // must already exist for the notification to appear.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "main_feature");
        builder.setSmallIcon(R.drawable.vo_icon);
        builder.setCustomBigContentView(bigContentView).setContent(contentView)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setSound(null)
                .setOnlyAlertOnce(true);

        // Each mode gets its own request code, 1 to 6. PendingIntents that differ only in extras
        // count as equal, so without distinct codes the tiles would collapse into one
        // PendingIntent with a single set of extras.
        contentView.setOnClickPendingIntent(R.id.ll_music_mode, buildModePendingIntent(SoundProfile.MUSIC, 1));
        contentView.setOnClickPendingIntent(R.id.ll_game_mode, buildModePendingIntent(SoundProfile.GAME, 2));
        contentView.setOnClickPendingIntent(R.id.ll_meeting_mode, buildModePendingIntent(SoundProfile.MEETING, 3));
        contentView.setOnClickPendingIntent(R.id.ll_sleep_mode, buildModePendingIntent(SoundProfile.SLEEP, 4));
        contentView.setOnClickPendingIntent(R.id.ll_max_out_mode, buildModePendingIntent(SoundProfile.MAX, 5));
        contentView.setOnClickPendingIntent(R.id.ll_message_mode, buildModePendingIntent(SoundProfile.MESSAGE, 6));

        contentView.setImageViewResource(R.id.nt_im_music, R.drawable.vo_ic_notify_music_mode);
        contentView.setImageViewResource(R.id.nt_im_meeting, R.drawable.vo_ic_notify_meeting_mode);
        contentView.setImageViewResource(R.id.nt_im_sleep, R.drawable.vo_ic_notify_sleep_mode);
        contentView.setImageViewResource(R.id.nt_im_game, R.drawable.vo_ic_notify_game_mode);
        contentView.setImageViewResource(R.id.nt_im_message, R.drawable.vo_ic_notify_message_mode_1);

        // Each RemoteViews carries its own click and image settings, so the expanded layout needs
        // the same wiring again with the same request codes.
        bigContentView.setOnClickPendingIntent(R.id.ll_music_mode, buildModePendingIntent(SoundProfile.MUSIC, 1));
        bigContentView.setOnClickPendingIntent(R.id.ll_game_mode, buildModePendingIntent(SoundProfile.GAME, 2));
        bigContentView.setOnClickPendingIntent(R.id.ll_meeting_mode, buildModePendingIntent(SoundProfile.MEETING, 3));
        bigContentView.setOnClickPendingIntent(R.id.ll_sleep_mode, buildModePendingIntent(SoundProfile.SLEEP, 4));
        bigContentView.setOnClickPendingIntent(R.id.ll_max_out_mode, buildModePendingIntent(SoundProfile.MAX, 5));
        bigContentView.setOnClickPendingIntent(R.id.ll_message_mode, buildModePendingIntent(SoundProfile.MESSAGE, 6));
        bigContentView.setImageViewResource(R.id.nt_im_music, R.drawable.vo_ic_notify_music_mode);
        bigContentView.setImageViewResource(R.id.nt_im_meeting, R.drawable.vo_ic_notify_meeting_mode);
        bigContentView.setImageViewResource(R.id.nt_im_sleep, R.drawable.vo_ic_notify_sleep_mode);
        bigContentView.setImageViewResource(R.id.nt_im_game, R.drawable.vo_ic_notify_game_mode);
        bigContentView.setImageViewResource(R.id.nt_im_message, R.drawable.vo_ic_notify_message_mode_1);

        // Highlight the active mode and make a second tap on it only report that it is already active
        switch (prefs.getString("mode_sound_selected", "")) {
            case "MUSIC":
                if (AudioFX.isActivePresetSoundProfile(0)) {
                    contentView.setImageViewResource(R.id.nt_im_music, R.drawable.vo_ic_notify_music_click);
                    // Every duplicate tile uses request code 10 and an equal intent, so they all
                    // share one PendingIntent. Flags 0 leave it reusable, unlike the one-shot mode
                    // intents.
                    contentView.setOnClickPendingIntent(R.id.ll_music_mode, PendingIntent.getService(this, 10, buildDuplicateModeIntent(), 0));
                    bigContentView.setImageViewResource(R.id.nt_im_music, R.drawable.vo_ic_notify_music_click);
                    bigContentView.setOnClickPendingIntent(R.id.ll_music_mode, PendingIntent.getService(this, 10, buildDuplicateModeIntent(), 0));
                }
                break;
            case "MEETING":
                if (AudioFX.isActivePresetSoundProfile(1)) {
                    contentView.setImageViewResource(R.id.nt_im_meeting, R.drawable.vo_ic_notify_meeting_mode_click);
                    contentView.setOnClickPendingIntent(R.id.ll_meeting_mode, PendingIntent.getService(this, 10, buildDuplicateModeIntent(), 0));
                    bigContentView.setImageViewResource(R.id.nt_im_meeting, R.drawable.vo_ic_notify_meeting_mode_click);
                    bigContentView.setOnClickPendingIntent(R.id.ll_meeting_mode, PendingIntent.getService(this, 10, buildDuplicateModeIntent(), 0));
                }
                break;

            case "SLEEP":
                if (AudioFX.isActivePresetSoundProfile(2)) {
                    contentView.setImageViewResource(R.id.nt_im_sleep, R.drawable.vo_ic_notify_sleep_mode_click);
                    contentView.setOnClickPendingIntent(R.id.ll_sleep_mode, PendingIntent.getService(this, 10, buildDuplicateModeIntent(), 0));
                    bigContentView.setImageViewResource(R.id.nt_im_sleep, R.drawable.vo_ic_notify_sleep_mode_click);
                    bigContentView.setOnClickPendingIntent(R.id.ll_sleep_mode, PendingIntent.getService(this, 10, buildDuplicateModeIntent(), 0));
                }
                break;


            case "GAME":
                if (AudioFX.isActivePresetSoundProfile(4)) {
                    contentView.setImageViewResource(R.id.nt_im_game, R.drawable.vo_ic_notify_game_mode_click);
                    contentView.setOnClickPendingIntent(R.id.ll_game_mode, PendingIntent.getService(this, 10, buildDuplicateModeIntent(), 0));
                    bigContentView.setImageViewResource(R.id.nt_im_game, R.drawable.vo_ic_notify_game_mode_click);
                    bigContentView.setOnClickPendingIntent(R.id.ll_game_mode, PendingIntent.getService(this, 10, buildDuplicateModeIntent(), 0));
                }
                break;
            case "MESSAGE":
                if (AudioFX.isActivePresetSoundProfile(3)) {
                    contentView.setImageViewResource(R.id.nt_im_message, R.drawable.vo_ic_notify_message_mode_1_click);
                    contentView.setOnClickPendingIntent(R.id.ll_message_mode, PendingIntent.getService(this, 10, buildDuplicateModeIntent(), 0));
                    bigContentView.setImageViewResource(R.id.nt_im_message, R.drawable.vo_ic_notify_message_mode_1_click);
                    bigContentView.setOnClickPendingIntent(R.id.ll_message_mode, PendingIntent.getService(this, 10, buildDuplicateModeIntent(), 0));
                }
                break;
        }
        Notification notification = builder.build();
        // Adds FLAG_NO_CLEAR to the flags the builder set, so "clear all" does not remove the
        // notification.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * Builds an explicit intent back to this service that carries only the duplicate-mode action,
     * which onStartCommand turns into a toast.
     */
    private Intent buildDuplicateModeIntent() {
        return new Intent(this, MyHandlerService.class).setAction("com.caldelix.visualizer.volumebooster.service.ACTION_DUPLICATE_MODE");
    }

    /**
     * Sends MainActivity is_boost_volume true, the profile's toString() under mode, and
     * is_from_nofify true. FLAG_ONE_SHOT lets the PendingIntent fire only once, and a rebuilt
     * notification requests new ones.
     */
    private PendingIntent buildModePendingIntent(SoundProfile soundProfile, int requestCode) {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_boost_volume", true);
        bundle.putString("mode", soundProfile.toString());
        bundle.putBoolean("is_from_nofify", true);
        intent.putExtras(bundle);
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
    }
}
