package com.caldelix.visualizer.volumebooster;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster;
import com.caldelix.visualizer.volumebooster.fragment.FragmentEqualizer;
import com.caldelix.visualizer.volumebooster.fragment.FragmentMode;
import com.calrevel.splashad.JSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

import unnamed.SettingsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash's policy gate, the policy page, and the main screen's tabs, rate dialog and back-twice exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunAsksForThePolicyOnceThenGoesToTheMainScreen() throws Exception {
        ActivityController<SplashActivity> firstSplash = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity first = firstSplash.get();
        idle(6);
        View accept = first.findViewById(R.id.btn_accept_policy);
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertTrue(((TextView) first.findViewById(R.id.txt_show_policy)).getText().length() > 0);
        assertTrue(isFirstOpen(first));
        accept.performClick();
        closeSplashAd(first);
        firstSplash.pause().stop().destroy();

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(isFirstOpen(second));
        assertEquals(View.GONE, second.findViewById(R.id.btn_accept_policy).getVisibility());
        idle(6);
        assertEquals(View.GONE, second.findViewById(R.id.txt_show_policy).getVisibility());
        closeSplashAd(second);
    }

    private static boolean isFirstOpen(SplashActivity splash) throws Exception {
        Method isFirstOpen = JSplashActivity.class.getDeclaredMethod("isFirstOpen");
        isFirstOpen.setAccessible(true);
        return (Boolean) isFirstOpen.invoke(splash);
    }

    /** The splash ad stands in the splash's container; closing it opens the main screen. */
    private static void closeSplashAd(SplashActivity splash) {
        idle(1);
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.layout_content_slide)).getChildCount());
        splash.findViewById(com.calrevel.R.id.sa_layout_action_close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void policyTextOpensTheLocalPolicyPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.txt_show_policy).performClick();
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        WebView page = policy.findViewById(R.id.webview);
        assertEquals("file:///android_asset/policy.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(policy.getAssets().open("policy.html").read() > 0);
    }

    @Test
    public void tabsSwapTheFragmentAndHighlightTheirBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof FragmentAutoBooster);

        main.findViewById(R.id.menu_equalizer).performClick();
        idle(1);
        assertTrue(shown(main) instanceof FragmentEqualizer);
        assertEquals(color(main, R.color.colorSelected), barColor(main, R.id.equalizer_indicator));
        assertEquals(color(main, R.color.colorGray), barColor(main, R.id.volume_indicator));

        main.findViewById(R.id.menu_mode).performClick();
        idle(1);
        assertTrue(shown(main) instanceof FragmentMode);
        assertEquals(color(main, R.color.colorSelected), barColor(main, R.id.mode_indicator));
        assertEquals(color(main, R.color.colorGray), barColor(main, R.id.equalizer_indicator));
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_by_back_key), ShadowToast.getTextOfLatestToast());

        idle(2);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyFourthLaunchAsksForARating() {
        SettingsStore.getInstance(RuntimeEnvironment.getApplication()).putInt("rate_main_show", 0);
        for (int launch = 1; launch <= 4; launch++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            idle(1);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(launch == 4, dialog != null && dialog.findViewById(R.id.rate_now) != null);
        }
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    private static int barColor(MainActivity main, int id) {
        return ((ColorDrawable) main.findViewById(id).getBackground()).getColor();
    }

    private static int color(MainActivity main, int id) {
        return ContextCompat.getColor(main, id);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
