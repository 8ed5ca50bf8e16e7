package com.caldelix.visualizer.volumebooster;

import android.content.Context;
import android.media.AudioManager;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The test screen's six buttons each apply their sound profile. */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

    /** A click that an earlier test left waiting for the looper must not swallow this test's first click. */
    @Before
    public void clicksGetThrough() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void eachButtonAppliesItsProfile() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);

        expect(screen, audio, R.id.btn_max, true, true, AudioManager.RINGER_MODE_NORMAL);
        expect(screen, audio, R.id.btn_meeting, false, false, AudioManager.RINGER_MODE_SILENT);
        expect(screen, audio, R.id.btn_music, true, false, AudioManager.RINGER_MODE_VIBRATE);
        expect(screen, audio, R.id.btn_sleep, false, true, AudioManager.RINGER_MODE_VIBRATE);
        expect(screen, audio, R.id.btn_message, false, false, AudioManager.RINGER_MODE_NORMAL);
        expect(screen, audio, R.id.btn_mute, true, false, AudioManager.RINGER_MODE_NORMAL);
    }

    private static void expect(TestActivity screen, AudioManager audio, int button, boolean music, boolean alarm, int ringer) {
        screen.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(music, audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
        assertEquals(alarm, audio.getStreamVolume(AudioManager.STREAM_ALARM) > 0);
        assertEquals(ringer, audio.getRingerMode());
    }
}
