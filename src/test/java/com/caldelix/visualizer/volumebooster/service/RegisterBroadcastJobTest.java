package com.caldelix.visualizer.volumebooster.service;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.caldelix.visualizer.volumebooster.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's register_broadcast job runs RegisterBroadcastService, which registers both receivers. */
@RunWith(RobolectricTestRunner.class)
public class RegisterBroadcastJobTest {
    @Test
    public void theMainScreensJobRegistersTheHeadsetAndVolumeReceivers() {
        Robolectric.buildActivity(MainActivity.class).setup();
        boolean headset = false;
        boolean volume = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            headset |= receiver instanceof HeadsetPlugReceiver && wrapper.getIntentFilter().hasAction(Intent.ACTION_HEADSET_PLUG);
            volume |= receiver instanceof VolumeChangedReceiver && wrapper.getIntentFilter().hasAction("android.media.VOLUME_CHANGED_ACTION");
        }
        assertTrue(headset);
        assertTrue(volume);
    }
}
