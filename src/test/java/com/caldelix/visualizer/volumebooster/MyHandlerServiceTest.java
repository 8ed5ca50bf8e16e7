package com.caldelix.visualizer.volumebooster;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.SettingsStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mode notification, and the volume receiver that the app's job registers. */
@RunWith(RobolectricTestRunner.class)
public class MyHandlerServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshSettings() throws Exception {
        Field instance = SettingsStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aModeButtonAppliesItsMode() {
        tapInNotification(R.id.ll_meeting_mode);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("MEETING", main.getStringExtra("mode"));

        boostThrough(main);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aModePickedInTheNotificationIsActiveThere() {
        tapInNotification(R.id.ll_game_mode);
        boostThrough(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("GAME", SettingsStore.getInstance(app).getString("mode_sound_selected", ""));

        drainStartedServices();
        tapInNotification(R.id.ll_game_mode);

        Intent duplicate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyHandlerService.class, duplicate).create().startCommand(0, 1);
        assertEquals(app.getString(R.string.this_mode_already_active), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVolumeChangeRefreshesTheNotification() {
        Robolectric.buildActivity(MainActivity.class).setup();
        drainStartedServices();
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(getMainLooper()).idle();

        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyHandlerService.class.getName(), refresh.getComponent().getClassName());
        Robolectric.buildService(MyHandlerService.class, refresh).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getNotification(12321) != null);
    }

    /** Follows the notification's tap through the main screen to the boost screen, and lets it finish. */
    private void boostThrough(Intent main) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Robolectric.buildActivity(BoostActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Starts the service as Android would and taps a button of its notification. */
    private void tapInNotification(int button) {
        MyHandlerService service = Robolectric.buildService(MyHandlerService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        notification.contentView.apply(app, new FrameLayout(app)).findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void drainStartedServices() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
        }
    }
}
