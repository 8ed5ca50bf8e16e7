package com.caldelix.visualizer.volumebooster.service;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.caldelix.visualizer.volumebooster.LockScreenActivity;
import com.caldelix.visualizer.volumebooster.MainActivity;
import com.caldelix.visualizer.volumebooster.NetworkReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import unnamed.ScreenStateReceiver;
import unnamed.SettingsStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's register_broadcast job runs RegisterBroadcastService, which registers the app's receivers once. */
@RunWith(RobolectricTestRunner.class)
public class RegisterBroadcastJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void threeMainScreenOpensRegisterEachReceiverOnce() {
        SettingsStore.getInstance(app).putBoolean("setting_func_lock_screen_enable", true);
        for (int open = 0; open < 3; open++) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        assertEquals(1, registered(HeadsetPlugReceiver.class, Intent.ACTION_HEADSET_PLUG));
        assertEquals(1, registered(VolumeChangedReceiver.class, "android.media.VOLUME_CHANGED_ACTION"));
        assertEquals(1, registered(NetworkReceiver.class, ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, registered(ScreenStateReceiver.class, Intent.ACTION_SCREEN_OFF));

        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        assertEquals(LockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private int registered(Class<?> type, String action) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(wrapper.getBroadcastReceiver()) && wrapper.getIntentFilter().hasAction(action)) {
                count++;
            }
        }
        return count;
    }
}
