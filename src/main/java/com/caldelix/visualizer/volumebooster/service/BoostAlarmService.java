/*
 * Does the work queued by BoostAlarmReceiver on a background thread. Each job may post the boost
 * notification, and a reset job then lowers the music and ring streams if they are above a fifth
 * of their maximum. Both steps sit in one try block, so an error while posting the notification
 * also skips the reset.
 */
package com.caldelix.visualizer.volumebooster.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.audiofx.engine.AudioFX;
import com.caldelix.visualizer.volumebooster.MainActivity;
import com.caldelix.visualizer.volumebooster.R;

import unnamed.SettingsStore;

public class BoostAlarmService extends JobIntentService {
    /**
     * JobIntentService expects the same job id every time for this class, so this constant must
     * stay fixed.
     */
    public static final int JOB_ID = 13579;

    static void startWork(Context context, Intent work) {
        enqueueWork(context, BoostAlarmService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            boolean isFirtsOpen;
            isFirtsOpen = SettingsStore.getInstance(getApplicationContext()).getBoolean("KEY_IS_FIRTS", true);
            // The stored flag counts as true when it was never written, so on a first run the
            // notification shows even if every stream is already at maximum.
            if (isFirtsOpen || !AudioFX.isAllStreamMaxVolume()) {
                RemoteViews view = new RemoteViews(this.getPackageName(),
                        R.layout.notification_boost_custom);
                Intent intent0 = new Intent(this, MainActivity.class);
                intent0.putExtra("is_boost_volume", true);
                intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Tapping opens MainActivity with is_boost_volume set, and clears any activities
                // above it if it is already in the task.
                PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent0, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"volume_booster");
                notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContent(view);
                notificationBuilder.setContentIntent(pIntent);
                view.setTextViewText(R.id.text_name_notifi_boost,this.getResources().getString(R.string.name_notifi_boost));
                view.setTextViewText(R.id.text_des_notifi_boost,this.getResources().getString(R.string.des_notifi_boost));
                view.setTextViewText(R.id.text_btn_boost,this.getResources().getString(R.string.button_notifi_boost));
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id 456 makes each post replace the previous boost notification instead
                // of adding another.
                notificationManager.notify(456, notificationBuilder.build());
            }
            if ("action_reset".equals(intent.getAction())) {
                // The threshold is 0.2 of the maximum: with a maximum of 15, a volume of 4 exceeds
                // 3.0 and is lowered, while a volume of 3 is left alone.
                if (AudioFX.getStreamVolume(AudioManager.STREAM_MUSIC) > 0.2f * AudioFX.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                    AudioFX.setStreamVolume(AudioManager.STREAM_MUSIC, 0.2f);
                }
                if (AudioFX.getStreamVolume(AudioManager.STREAM_RING) > 0.2f * AudioFX.getStreamMaxVolume(AudioManager.STREAM_RING)) {
                    AudioFX.setStreamVolume(AudioManager.STREAM_RING, 0.2f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
