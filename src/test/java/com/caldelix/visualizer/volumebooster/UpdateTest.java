package com.caldelix.visualizer.volumebooster;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.caldelix.visualizer.volumebooster.dialog.UpdateDialog;
import com.norvarix.display.dialog.SimpleDialog;
import com.norvarix.market.CustomAppUpdater;
import com.norvarix.market.UpdateAppUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import updateserver.UpdateServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check against the local update server (stubs/updateserver), the app being version code 1. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static final String STORE = "https://store.example/details?id=com.caldelix.visualizer.volumebooster";
    private final Application app = RuntimeEnvironment.getApplication();
    private UpdateServer server;

    /** A click that an earlier test left waiting for the looper must not swallow this test's first click. */
    @Before
    public void clicksGetThrough() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("norvarix.update.server");
    }

    @Test
    public void theMainScreenOffersANewerVersionAndItsButtonOpensTheStore() throws Exception {
        serve("com.caldelix.visualizer.volumebooster 1 https://store.example/old",
                "com.caldelix.visualizer.volumebooster 3 " + STORE,
                "com.caldelix.visualizer.volumebooster 2 https://store.example/older",
                "other.app 9 https://store.example/other");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();

        Dialog offer = waitForOffer(10);
        offer.findViewById(R.id.btn_update_now).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void noNewerVersionShowsNothing() throws Exception {
        serve("com.caldelix.visualizer.volumebooster 1 https://store.example/same",
                "other.app 9 https://store.example/other");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(waitForOffer(3));
    }

    @Test
    public void theBackgroundJobPostsANotificationThatOpensTheStore() throws Exception {
        serve("com.caldelix.visualizer.volumebooster 2 " + STORE);
        UpdateAppUtil.startUpdateService(app, "key", true, 1, Calendar.SECOND);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && manager.getActiveNotifications().length == 0; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        Notification notification = manager.getActiveNotifications()[0].getNotification();
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(STORE, open.getDataString());
    }

    @Test
    public void aForcedUpdateShowsTheNoticeThatOnlyTheStoreLeaves() throws Exception {
        serve("com.caldelix.visualizer.volumebooster 2 " + STORE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        new CustomAppUpdater(main).withDevKey("key").withDisplay(new SimpleDialog(main)).forceUpdate();
        Intent forced = null;
        for (int i = 0; i < 200 && forced == null; i++) {
            shadowOf(getMainLooper()).idle();
            forced = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(UpdateDialog.class.getName(), app.getPackageManager().resolveActivity(forced, 0).activityInfo.name);

        UpdateDialog notice = Robolectric.buildActivity(UpdateDialog.class).setup().get();
        notice.onBackPressed();
        assertFalse(notice.isFinishing());
        notice.findViewById(R.id.updateButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains(app.getPackageName()));
        assertTrue(notice.isFinishing());
    }

    private void serve(String... versions) throws Exception {
        Path file = Files.createTempFile("versions", ".txt");
        Files.write(file, Arrays.asList(versions));
        server = UpdateServer.start(file, 0);
        System.setProperty("norvarix.update.server", "http://localhost:" + server.getPort());
    }

    /** The update dialog once the answer has come, or null if none shows within the given seconds. */
    private static Dialog waitForOffer(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_update_now) != null) {
                return dialog;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
