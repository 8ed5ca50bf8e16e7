package com.caldelix.visualizer.volumebooster;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.graphics.Rect;
import android.media.AudioManager;
import android.provider.Settings;
import android.widget.TextView;

import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster;
import com.caldelix.visualizer.volumebooster.service.BoostAlarmReceiver;
import com.caldelix.visualizer.volumebooster.service.BoostAlarmService;
import com.caldelix.visualizer.volumebooster.service.HeadsetPlugReceiver;
import com.caldelix.visualizer.volumebooster.view.CurveView;
import com.pridefen.ads.view.InterstitialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Calendar;

import unnamed.AdManager;
import unnamed.AmplitudeMode;
import unnamed.SettingsStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The booster: its tab, the boost and result screens, the one-tap shortcut and the boost notifications. */
@RunWith(RobolectricTestRunner.class)
public class BoosterTest {
    private static final int[] STREAMS = {AudioManager.STREAM_SYSTEM, AudioManager.STREAM_RING,
            AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION};

    private Context app;
    private AudioManager audio;

    @Before
    public void freshApp() throws Exception {
        // These singletons outlive a test's application.
        for (Class<?> type : new Class<?>[]{SettingsStore.class, AdManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        for (int stream : STREAMS) {
            audio.setStreamVolume(stream, 1, 0);
        }
    }

    @Test
    public void boostTabRaisesTheChosenStreamThenFindsNothingToBoost() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // before any choice the tab names the type a boost uses
        assertEquals(main.get().getString(R.string.max_all_volume), ((TextView) main.get().findViewById(R.id.chooseType_boost)).getText().toString());
        chooseType(main.get(), R.id.menu_music);
        assertEquals(main.get().getString(R.string.media), ((TextView) main.get().findViewById(R.id.chooseType_boost)).getText().toString());

        Intent boost = tapBoost(main);
        assertEquals(BoostActivity.class.getName(), boost.getComponent().getClassName());
        Robolectric.buildActivity(BoostActivity.class, boost).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertTrue(resultText(shadowOf(main.get()).getNextStartedActivity()).startsWith("Volume boosted by"));

        for (int stream : STREAMS) {
            audio.setStreamVolume(stream, audio.getStreamMaxVolume(stream), 0);
        }
        chooseType(main.get(), R.id.menu_all_volume);
        assertEquals(main.get().getString(R.string.you_out), resultText(tapBoost(main)));
    }

    @Test
    public void theTabsCurvesKeepTheGentleSpeedAndGetTheFullOneBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CurveView curves = main.findViewById(R.id.curveView);
        Field xSpeed = CurveView.class.getDeclaredField("xSpeed");
        xSpeed.setAccessible(true);
        float full = main.getResources().getDimension(R.dimen.curve_x_speed);
        // the tab has set gentle mode once already
        curves.setAmplitudesStatus(AmplitudeMode.AMPLITUDES_GENTLY);
        assertEquals(full * 0.8f, xSpeed.getFloat(curves), 0.001f);
        curves.setAmplitudesStatus(AmplitudeMode.AMPLITUDES_VIOLENT);
        assertEquals(full, xSpeed.getFloat(curves), 0.001f);
    }

    private static void chooseType(MainActivity main, int item) {
        FragmentAutoBooster booster = (FragmentAutoBooster) main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        main.findViewById(R.id.chooseTypeLayout).performClick();
        shadowOf(getMainLooper()).idle();
        FragmentAutoBooster.getPopupWindow(booster).getContentView().findViewById(item).performClick();
    }

    /** Taps boost: the loaded interstitial shows first, and the boost goes on once it has closed. */
    private static Intent tapBoost(ActivityController<MainActivity> main) {
        shadowOf(getMainLooper()).idle();
        main.get().findViewById(R.id.boostFab).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(InterstitialActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.pause().resume();
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private static String resultText(Intent result) {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        return ((TextView) activity.findViewById(R.id.sumRateApp)).getText().toString();
    }

    @Test
    public void resultVisualizerRowAsksForTheMicrophoneThenOpensTheVisualizer() {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("is_boost", true)).setup().get();
        ShadowActivity.PermissionsRequest request = tapVisualizerRow(result);

        result.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(VisualizerActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultVisualizerRowDeniedForGoodLeadsToTheAppsSettings() {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("is_boost", true)).setup().get();
        ShadowActivity.PermissionsRequest request = tapVisualizerRow(result);

        result.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(result.getString(R.string.microphone_in_settings), ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(result).getNextStartedActivity().getAction());
    }

    /** Taps the result screen's visualizer row, which asks for the microphone. */
    private static ShadowActivity.PermissionsRequest tapVisualizerRow(ResultActivity result) {
        result.findViewById(R.id.btnEnableVisualizer).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(result).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(result).getNextStartedActivity().getAction());
        return request;
    }

    @Test
    public void settingsShortcutOpensTheOneTapBoost() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.createShortcut).performClick();
        shadowOf(getMainLooper()).idle();
        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(ShortcutActivity.class.getName(), shortcut.getComponent().getClassName());

        shortcut.setSourceBounds(new Rect(100, 100, 200, 200));
        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class, shortcut).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        for (int stream : STREAMS) {
            assertEquals(audio.getStreamMaxVolume(stream), audio.getStreamVolume(stream));
        }
        assertTrue(activity.mLayoutRoot.isShown());
    }

    @Test
    public void dailyAlarmPostsTheBoostNotificationWhoseTapBoosts() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new BoostAlarmReceiver().onReceive(app, fired);
        assertEquals(BoostAlarmService.JOB_ID, app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getId());
        runAlarmService(fired);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(456);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals(BoostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The work that the receiver hands to the job scheduler, which runs none here. */
    private static void runAlarmService(Intent work) throws Exception {
        Method onHandleWork = BoostAlarmService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(Robolectric.buildService(BoostAlarmService.class).create().get(), work);
    }

    @Test
    public void resetAlarmLowersMusicAndRing() throws Exception {
        for (int stream : STREAMS) {
            audio.setStreamVolume(stream, audio.getStreamMaxVolume(stream), 0);
        }
        runAlarmService(new Intent("action_reset"));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Test
    public void aNotificationsBoostRaisesEveryStreamWhateverTheTabChose() {
        SettingsStore.getInstance(app).putInt("is_boost", FragmentAutoBooster.MEDIA);
        audio.setWiredHeadsetOn(true);
        new HeadsetPlugReceiver().onReceive(app, new Intent(Intent.ACTION_HEADSET_PLUG));
        Intent tap = shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(654).contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Robolectric.buildActivity(BoostActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        for (int stream : STREAMS) {
            assertEquals(audio.getStreamMaxVolume(stream), audio.getStreamVolume(stream));
        }
    }

    @Test
    public void headsetNotificationFollowsThePlug() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        audio.setWiredHeadsetOn(true);
        new HeadsetPlugReceiver().onReceive(app, new Intent(Intent.ACTION_HEADSET_PLUG));
        assertNotNull(shadowOf(notifications).getNotification(654));
        audio.setWiredHeadsetOn(false);
        new HeadsetPlugReceiver().onReceive(app, new Intent(Intent.ACTION_HEADSET_PLUG));
        assertNull(shadowOf(notifications).getNotification(654));
    }
}
