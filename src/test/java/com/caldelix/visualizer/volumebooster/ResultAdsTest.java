package com.caldelix.visualizer.volumebooster;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.norviren.android.NorvirenProperties;
import com.soldarel.server.HouseAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.AdManager;
import unnamed.SettingsStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result screen's ads: native ads from AdMob and house ads from the local AdX server, or none when switched off. */
@RunWith(RobolectricTestRunner.class)
public class ResultAdsTest {
    private Context app;
    private HouseAdServer server;

    @Before
    public void adsAsAConfigSetsThem() throws Exception {
        // These singletons outlive a test's application.
        for (Class<?> type : new Class<?>[]{SettingsStore.class, AdManager.class, NorvirenProperties.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        server = new HouseAdServer(new File(getClass().getResource("/adx/ads.json").toURI()), 0);
        System.setProperty("adx.scheme", "http");
        System.setProperty("adx.host", server.getHost());
        NorvirenProperties properties = NorvirenProperties.with(app);
        properties.getGADPreferences().edit().putBoolean("nt_result_live", true).putString("nt_result", "gad-result").commit();
        properties.getExtraPreferences().edit().putString("adn_priority", "gad,ym").commit();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("adx.scheme");
        System.clearProperty("adx.host");
    }

    private ResultActivity boostResult() throws InterruptedException {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("is_boost", true)).setup().get();
        for (int i = 0; i < 200 && result.mLayoutRecommendApp1.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return result;
    }

    private static String text(View root, String idName) {
        return ((TextView) root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()))).getText().toString();
    }

    @Test
    public void resultScreenShowsNativeAndHouseAds() throws Exception {
        ResultActivity result = boostResult();
        // the first native ad (result_1) stands above the result rows, the house ads fill the two recommend views
        assertEquals("gad-result", text(result.mItems.getChildAt(0), "native_ad_title"));
        assertEquals("House App One", text(result.mLayoutRecommendApp1, "native_ad_title_view"));
        assertEquals("House App Two", text(result.mLayoutRecommendApp2, "native_ad_title_view"));

        // result_2 follows two seconds later, below them
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("gad-result", text(result.mItems.getChildAt(result.mItems.getChildCount() - 1), "native_ad_title"));
    }

    @Test
    public void resultScreenWorksWithAllAdsOff() throws Exception {
        NorvirenProperties.with(app).getExtraPreferences().edit().putBoolean("nt_result_live", false).putBoolean("nt_adx_result_live", false).commit();
        ResultActivity result = boostResult();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) result.findViewById(R.id.sumRateApp)).getText().toString().startsWith("Volume boosted by"));
        assertEquals(View.GONE, result.mLayoutRecommendApp1.getVisibility());
        assertEquals(View.GONE, result.mLayoutRecommendApp2.getVisibility());
        assertNull(result.findViewById(R.id.native_ad_internal));  // no native ad item was added
    }
}
