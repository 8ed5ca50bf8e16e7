package com.soldarel.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.soldarel.app.helper.GZipHelper;
import com.soldarel.app.interstitial.InterstitialAd;
import com.soldarel.app.interstitial.InterstitialAdActivity;
import com.soldarel.app.interstitial.InterstitialAdListener;
import com.soldarel.server.HouseAdServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house interstitial, loaded from the local house-ad server, shown in its activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HouseInterstitialTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private HouseAdServer server;

    private final InterstitialAdListener listener = new InterstitialAdListener() {
        public void onAdLoaded(Ad ad) {
            events.add("loaded");
        }

        public void onAdError(Ad ad, int errorCode, String message) {
            events.add("error " + errorCode + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"));
        }

        public void onAdClicked(Ad ad) {
            events.add("clicked");
        }

        public void onAdDismissed(Ad ad) {
            events.add("dismissed");
        }

        public void onAdImpression(Ad ad) {
            events.add("impression");
        }
    };

    @Before
    public void initAdX() throws Exception {
        // AdX is a singleton that outlives a test's application.
        Field instance = AdX.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AdX.initialize(app, new AdXOptions.Builder().withDevKey("test-dev-key").build());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("adx.scheme");
        System.clearProperty("adx.host");
    }

    private void startServer(File ads) throws Exception {
        server = new HouseAdServer(ads, 0);
        System.setProperty("adx.scheme", "http");
        System.setProperty("adx.host", server.getHost());
    }

    private InterstitialAd load(Activity activity) throws Exception {
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdListener(listener);
        ad.loadAd();
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ad;
    }

    private String text(Activity activity, String idName) {
        return ((TextView) activity.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()))).getText().toString();
    }

    @Test
    public void loadedAdIsShownClickedAndDismissed() throws Exception {
        startServer(new File(getClass().getResource("/adx/ads.json").toURI()));
        Activity activity = Robolectric.setupActivity(Activity.class);
        InterstitialAd ad = load(activity);
        ad.showAd();

        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), shown.getComponent().getClassName());
        ActivityController<InterstitialAdActivity> screen = Robolectric.buildActivity(InterstitialAdActivity.class, shown).setup();
        assertEquals("House App One", text(screen.get(), "interstitial_ad_title_view"));
        assertEquals("Install", text(screen.get(), "interstitial_ad_cta_btn"));
        screen.get().findViewById(app.getResources().getIdentifier("interstitial_ad_cta_btn", "id", app.getPackageName())).performClick();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[loaded, impression, clicked, dismissed]", events.toString());
    }

    @Test
    public void failedLoadAndEarlyShowReportErrorsAndShowNothing() throws Exception {
        File empty = folder.newFile("empty.json");
        Files.write(empty.toPath(), "{}".getBytes("UTF-8"));
        startServer(empty);
        Activity activity = Robolectric.setupActivity(Activity.class);
        InterstitialAd ad = load(activity);
        assertFalse(ad.isAdLoaded());

        ad.showAd();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[error 404, error 0]", events.toString());

        // an unreachable server is reported as well
        server.stop();
        events.clear();
        load(activity);
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error"));
    }

    @Test
    public void aBodyThatIsNoAdIsReportedAsAnError() throws Exception {
        // The house server gives the scheme and the teardown; the broken one below answers instead.
        startServer(new File(getClass().getResource("/adx/ads.json").toURI()));
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            byte[] body = GZipHelper.compress("{\"title\": ");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        broken.start();
        System.setProperty("adx.host", "127.0.0.1:" + broken.getAddress().getPort());
        try {
            InterstitialAd ad = load(Robolectric.setupActivity(Activity.class));
            assertEquals("[error 10001]", events.toString());
            ad.showAd();
            assertEquals("[error 10001, error 0]", events.toString());
        } finally {
            broken.stop(0);
        }
    }
}
