package unnamed;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.platform.musiclibrary.aidl.model.SongInfo;
import com.platform.musiclibrary.notification.NotificationCreater;

/**
 * The music library as MediaConfigBuilder sets it up, and the music notification it shows while
 * a song is loaded. The notification's tap opens the configured activity; the launch extras for
 * that activity ride along under "bundleInfo".
 */
public class MediaManager {
    private static final String CHANNEL_ID = "music_player";
    private static final String KEY_LAUNCH_EXTRAS = "bundleInfo";
    private static final int NOTIFICATION_ID = 0x4d50;

    private static MediaManager instance = new MediaManager(null, false, null);

    private final Context context;
    private final boolean enabled;
    private final NotificationCreater notificationConfig;
    private Bundle launchExtras;
    private String launchClass;

    MediaManager(Context context, boolean enabled, NotificationCreater notificationConfig) {
        this.context = context;
        this.enabled = enabled;
        this.notificationConfig = notificationConfig;
    }

    public static MediaManager getInstance() {
        return instance;
    }

    /**
     * Makes this setup the library's and starts the player. A disabled setup changes nothing.
     */
    public void init() {
        if (!enabled) return;
        instance = this;
        AppContext.start((Application) context.getApplicationContext());
    }

    public void setLaunchExtras(Bundle extras, String className) {
        this.launchExtras = extras;
        this.launchClass = className;
    }

    /**
     * Shows the song with its play state; a paused song's notification can be swiped away.
     */
    void showNotification(SongInfo song, boolean playing) {
        if (context == null || notificationConfig == null || !notificationConfig.isEnabled() || song == null) {
            return;
        }
        String target = notificationConfig.getTargetClass();
        Intent intent = new Intent().setClassName(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (launchExtras != null && target.equals(launchClass)) {
            intent.putExtra(KEY_LAUNCH_EXTRAS, launchExtras);
        }
        PendingIntent tap = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(song.getSongName())
                .setContentText(song.getArtist())
                .setContentIntent(tap)
                .setOngoing(playing);
        getNotificationManager().notify(NOTIFICATION_ID, builder.build());
    }

    void cancelNotification() {
        if (context != null) {
            getNotificationManager().cancel(NOTIFICATION_ID);
        }
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
