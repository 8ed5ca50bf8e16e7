package com.caldelix.visualizer.volumebooster;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.SettingsStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher badge that a connectivity change sets once the app was left over 4 hours ago. */
@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void launcherWithBadges() {
        // A home screen that takes the badge broadcast, as ShortcutBadger looks for one.
        ComponentName home = new ComponentName("fr.neamar.kiss", "fr.neamar.kiss.MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT); }});
        ComponentName receiver = new ComponentName("fr.neamar.kiss", "fr.neamar.kiss.BadgeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter(BADGE));
    }

    @Test
    public void theBadgeIsSetAfterFourHoursAway() {
        // The main screen's job registers the receiver; leaving the screen records the time.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        SettingsStore store = SettingsStore.getInstance(app);
        assertTrue(store.getBoolean("is_remove_count_shortcut", false));

        store.putLong("time_out_app", System.currentTimeMillis() - 3 * 60 * 60 * 1000L);
        connectivityChanged();
        assertEquals(0, badges().size());

        store.putLong("time_out_app", System.currentTimeMillis() - 5 * 60 * 60 * 1000L);
        connectivityChanged();
        List<Intent> badges = badges();
        assertEquals(1, badges.size());
        assertEquals(1, badges.get(0).getIntExtra("badge_count", -1));
    }

    private void connectivityChanged() {
        shadowOf(app).clearBroadcastIntents();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
    }

    private List<Intent> badges() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        sent.removeIf(intent -> !BADGE.equals(intent.getAction()) || intent.getIntExtra("badge_count", 0) == 0);
        return sent;
    }
}
