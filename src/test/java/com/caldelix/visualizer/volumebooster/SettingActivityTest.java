package com.caldelix.visualizer.volumebooster;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldelix.visualizer.volumebooster.language.LanguageActivity;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppLanguage;
import unnamed.LanguageManager;
import unnamed.SettingsStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, its language screen and the tips pager. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A click that an earlier test left waiting for the looper must not swallow this test's first click. */
    @Before
    public void clicksGetThrough() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void eachSettingsRowDoesItsJob() {
        SettingsStore store = SettingsStore.getInstance(app);
        store.putBoolean("widget_notification_enabled", true);
        store.putBoolean("setting_func_lock_screen_enable", true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        tap(settings, R.id.setting_item_language);
        assertEquals(LanguageActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(settings, R.id.view_widget_notification_container);
        assertFalse(store.getBoolean("widget_notification_enabled", true));
        assertEquals(MyHandlerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(settings.getString(R.string.offText), text(settings, R.id.tv_setting_widget_notification));
        shadowOf(app).clearStartedServices();
        tap(settings, R.id.setting_widget_notification_switch);
        assertTrue(store.getBoolean("widget_notification_enabled", false));
        assertEquals(MyHandlerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        tap(settings, R.id.setting_item_lock_screen_func);
        assertFalse(store.getBoolean("setting_func_lock_screen_enable", true));
        tap(settings, R.id.setting_item_lock_screen_func);
        assertTrue(store.getBoolean("setting_func_lock_screen_enable", false));

        tap(settings, R.id.tvPolicy);
        assertEquals(PolicyActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(settings, R.id.tips);
        Intent tips = nextStarted();
        assertEquals(UserTipActivity.class.getName(), tips.getComponent().getClassName());
        assertFalse(tips.getBooleanExtra("first", true));

        tap(settings, R.id.setting_item_rate);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rate_now));
        assertTrue(nextStarted().getData().toString().contains(app.getPackageName()));
    }

    @Test
    public void aPickedLanguageIsSavedAppliedAndShownInSettings() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity language = controller.get();
        RecyclerView list = language.findViewById(R.id.recycler_view);
        assertEquals(13, list.getAdapter().getItemCount());

        tap(list.findViewHolderForAdapterPosition(AppLanguage.GERMAN.ordinal()).itemView);
        assertEquals(AppLanguage.GERMAN, LanguageManager.loadLanguage());
        assertEquals("de", app.getResources().getConfiguration().locale.getLanguage());
        assertNotSame(language, controller.get());

        settings.pause().resume();
        assertEquals("Deutsch", text(settings.get(), R.id.tvLanguage));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Spiel", text(main, R.id.realtime));
    }

    @Test
    public void theTipsPagerPagesAndItsStartLeadsToTheAppOnFirstLaunch() {
        UserTipActivity tips = Robolectric.buildActivity(UserTipActivity.class,
                new Intent(app, UserTipActivity.class).putExtra("first", true)).setup().get();
        ViewPager pager = tips.findViewById(R.id.scroll);
        View start = tips.findViewById(R.id.btn_accept_policy);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());

        pager.setCurrentItem(4, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        boolean lastTipShown = false;
        for (Fragment page : tips.getSupportFragmentManager().getFragments()) {
            lastTipShown |= tips.getString(R.string.tip_5_title).equals(
                    ((TextView) page.getView().findViewById(R.id.text_title)).getText().toString());
        }
        assertTrue(lastTipShown);
        tap(start);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(tips.isFinishing());
    }

    @Test
    public void tipsFromSettingsHaveNoStartButAClosingUpArrow() {
        UserTipActivity tips = Robolectric.buildActivity(UserTipActivity.class).setup().get();
        assertEquals(View.GONE, tips.findViewById(R.id.btn_accept_policy).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.layout_skip).getVisibility());
        shadowOf(tips).clickMenuItem(android.R.id.home);
        assertTrue(tips.isFinishing());
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** ButterKnife drops a click until the main looper has run after the one before. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
