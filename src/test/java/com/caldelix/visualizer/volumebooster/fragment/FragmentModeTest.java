package com.caldelix.visualizer.volumebooster.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.caldelix.visualizer.volumebooster.BoostActivity;
import com.caldelix.visualizer.volumebooster.MainActivity;
import com.caldelix.visualizer.volumebooster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.SettingsStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mode tab as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentModeTest {

    @Before
    public void freshSettings() throws Exception {
        Field instance = SettingsStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void pickingAModeAppliesItAndTheTabShowsItActive() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_mode).performClick();
        shadowOf(getMainLooper()).idle();
        ListView list = main.findViewById(R.id.list_view);
        list.getAdapter().getView(3, null, list).performClick();   // SLEEP

        Intent boost = shadowOf(main).getNextStartedActivity();
        assertEquals(BoostActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals("SLEEP", boost.getStringExtra("mode"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Robolectric.buildActivity(BoostActivity.class, boost).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));

        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_ALARM) > 0);
        assertEquals(R.drawable.ic_check_circle_black_24dp, stateIcon(list, 3));
        assertEquals(R.drawable.audio_active_state, stateIcon(list, 0));
    }

    private static int stateIcon(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return shadowOf(((ImageView) row.findViewById(R.id.active_state)).getDrawable()).getCreatedFromResId();
    }
}
