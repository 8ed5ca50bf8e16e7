package com.pridefen.ads.external;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pridefen.ads.callback.CTAdEventListener;
import com.pridefen.ads.core.AdTemplateConfig;
import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.core.RequestHolder;
import com.pridefen.ads.debug.DebugReceiverRegistrar;
import com.pridefen.ads.utils.YeLog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The com.pridefen.ads loaders (AdMob and Facebook native, the impression log, the debug
 * receiver) run by a request, over the ad stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExternalLoadersTest {

    static class Listener extends CTAdEventListener {
        CTNative loaded;
        CTNative clicked;

        @Override
        public void onAdviewGotAdSucceed(CTNative adview) {
            loaded = adview;
        }

        @Override
        public void onAdviewClicked(CTNative adview) {
            clicked = adview;
        }
    }

    @Test
    public void adMobNativeAdFillsTheNativeAndLogsItsImpression() throws Exception {
        BlockingQueue<String> requests = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/imp", exchange -> {
            requests.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Listener listener = new Listener();
            RequestHolder holder = new RequestHolder(RuntimeEnvironment.getApplication(), "slot7", "unit-1", null, true, listener);
            holder.getAdTemplateConfig().admob_imp = "http://localhost:" + server.getAddress().getPort() + "/imp";
            holder.load();
            shadowOf(Looper.getMainLooper()).idle();

            CTAdvanceNative ad = (CTAdvanceNative) listener.loaded;
            assertEquals("unit-1", ad.getTitle());
            assertEquals(AdTemplateConfig.AdSourceType.ad_d, holder.getAdSourceType());
            String query = requests.poll(10, TimeUnit.SECONDS);
            assertTrue(query, query.contains("admob_unit_id=unit-1"));
            assertTrue(query, query.contains("slot_id=slot7"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void facebookNativeAdReportsClicksOnItsArea() {
        Listener listener = new Listener();
        RequestHolder holder = new RequestHolder(RuntimeEnvironment.getApplication(), "slot7", null, "fb-1", true, listener);
        holder.load();
        shadowOf(Looper.getMainLooper()).idle();

        CTAdvanceNative ad = (CTAdvanceNative) listener.loaded;
        assertEquals("fb-1", ad.getTitle());
        View area = new View(RuntimeEnvironment.getApplication());
        ad.registeADClickArea(area);
        area.performClick();
        assertSame(ad, listener.clicked);
    }

    @Test
    public void debugBroadcastSwitchesTheDebugLog() {
        Application app = RuntimeEnvironment.getApplication();
        DebugReceiverRegistrar.registerDebugReceiver(app);
        boolean before = YeLog.debug;
        app.sendBroadcast(new Intent("com.pridefen.ads.Debug"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(before, YeLog.debug);
    }
}
