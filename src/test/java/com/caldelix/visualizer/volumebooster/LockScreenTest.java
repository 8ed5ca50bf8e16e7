package com.caldelix.visualizer.volumebooster;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

import unnamed.SettingsStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lock screen, joined through the settings switch and the receiver that the app's job registers. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private static final int[] WEEK = {R.id.tv_week_mon, R.id.tv_week_tue, R.id.tv_week_wed, R.id.tv_week_thu,
            R.id.tv_week_fri, R.id.tv_week_sat, R.id.tv_week_sun};
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void screenOffBringsUpTheLockScreenWithTimeWeekdayAndAd() {
        SettingsStore.getInstance(app).putBoolean("setting_func_lock_screen_enable", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());

        // The screen is off while the lock screen is created; it starts when the screen comes on.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, started).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", text(lock, R.id.tv_time));
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(lock, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertTrue(text(lock, R.id.tv_type).contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int day = 0; day < 7; day++) {
            int color = ContextCompat.getColor(lock, day == today ? R.color.color_5 : R.color.lock_screen_weekday);
            assertEquals(color, ((TextView) lock.findViewById(WEEK[day])).getCurrentTextColor());
        }
        assertEquals(View.VISIBLE, lock.findViewById(R.id.layout_ad).getVisibility());
        assertEquals("3688", text(lock, R.id.native_ad_title));
    }

    @Test
    public void withTheSwitchOffTheScreenGoingOffShowsNothing() {
        SettingsStore.getInstance(app).putBoolean("setting_func_lock_screen_enable", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static String text(LockScreenActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
