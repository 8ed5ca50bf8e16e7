package com.calrevel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevel.channel.admob.AdMobInterstitialOptions;
import com.calrevel.channel.admob.AdMobNativeOptions;
import com.calrevel.channel.adx.AdXNativeManagerOptions;
import com.calrevel.channel.yeahmobi.YeahMobiNativeOptions;
import com.calrevel.interstitial.GenericInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAdListener;
import com.calrevel.nativead.GenericNativeAd;
import com.calrevel.nativead.GenericNativeManagerAd;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.nativead.MatrixNativeAdManager;
import com.calrevel.nativead.MatrixNativeAdManagerListener;
import com.calrevel.nativead.MatrixNativeAdView;
import com.calrevel.nativead.MatrixNativeAdViewListener;
import com.calrevel.nativead.TemplateStyle;
import com.calrevel.options.CalreVelOptions;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.soldarel.server.HouseAdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.NativeAdListenerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mediation's native ads, the house-ad batch and interstitials, over the ad
 * stand-ins and the local house-ad server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalreVelAdsTest {

    static class ImageLoader implements MatrixNativeAdViewListener {
        final List<String> urls = new ArrayList<>();

        public void loadIcon(String url, ImageView imageView) {
            urls.add(url);
        }

        public void loadAdChoice(String url, ImageView imageView) {
        }

        public void loadBanner(String url, ImageView imageView) {
            urls.add(url);
        }
    }

    static class NativeListener extends NativeAdListenerAdapter {
        GenericNativeAd loaded;
        Channel failedChannel;

        public void onNativeAdLoaded(GenericNativeAd ad) {
            loaded = ad;
        }

        public void onNativeAdFailed(GenericNativeAd ad, Channel channel, String message, int code) {
            failedChannel = channel;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private String text(View root, String idName) {
        return ((TextView) root.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()))).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativeAdFromAdMobIsBoundIntoItsView() {
        MatrixNativeAdView view = new MatrixNativeAdView(app);
        NativeListener listener = new NativeListener();
        new MatrixNativeAd.Builder(app)
                .setAdMobOptions(new AdMobNativeOptions.Builder().setAdUnitId("gad-result").build())
                .setAdPriority("gad,ym")
                .setAdPlacementName("result_1")
                .setAdView(view, new ImageLoader())
                .setTemplateStyle(TemplateStyle.INFEED_2)
                .setListener(listener)
                .build()
                .load();
        idle();

        assertEquals(Channel.GAD, listener.loaded.getChannel());
        assertTrue(view.getChildAt(0) instanceof NativeAppInstallAdView);
        assertEquals("gad-result", text(view, "native_ad_title_view"));
        assertEquals("Install", text(view, "native_ad_cta_btn"));
    }

    @Test
    public void waterfallFallsThroughToTheNextChannel() {
        NativeListener listener = new NativeListener();
        new MatrixNativeAd.Builder(app)
                .setAdMobOptions(new AdMobNativeOptions.Builder().setAdUnitId("gad-result")
                        .setEnabledAppInstall(false).setEnabledContent(false).build())
                .setYeahMobiOptions(new YeahMobiNativeOptions.Builder().setAdUnitId("ym-slot").build())
                .setAdPriority("gad,ym")
                .setAdPlacementName("result_1")
                .setListener(listener)
                .build()
                .load();
        idle();

        assertEquals(Channel.GAD, listener.failedChannel);
        assertEquals(Channel.YM, listener.loaded.getChannel());
    }

    @Test
    public void interstitialLoadsShowsAndReportsItsDismissal() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> events = new ArrayList<>();
        MatrixInterstitialAd ad = new MatrixInterstitialAd.Builder(activity)
                .setAdMobOptions(new AdMobInterstitialOptions.Builder().setAdUnitId("gad-boost").build())
                .setAdPriority("gad")
                .setAdPlacementName("boost_volume")
                .setListener(new MatrixInterstitialAdListener() {
                    public void onAdLoaded(GenericInterstitialAd ad) {
                        events.add("loaded");
                    }

                    public void onAdFailedToLoad(GenericInterstitialAd ad, Channel channel, String message, int code) {
                        events.add("failed");
                    }

                    public void onAdClicked(GenericInterstitialAd ad) {
                    }

                    public void onAdDismissed(GenericInterstitialAd ad) {
                        events.add("dismissed");
                    }

                    public void onAdImpression(GenericInterstitialAd ad) {
                        events.add("impression");
                    }
                })
                .build();
        ad.load();
        idle();
        assertTrue(ad.isAdLoaded());

        ad.show();
        assertTrue(ad.isAdShowed());
        Intent shown = shadowOf(activity).getNextStartedActivity();
        ActivityController<AdActivity> screen = Robolectric.buildActivity(AdActivity.class, shown).setup();
        screen.pause().stop().destroy();

        assertEquals("[loaded, impression, dismissed]", events.toString());
    }

    @Test
    public void nativeAdManagerLoadsHouseAdsFromTheServer() throws Exception {
        HouseAdServer server = new HouseAdServer(new File(getClass().getResource("/adx/ads.json").toURI()), 0);
        System.setProperty("adx.scheme", "http");
        System.setProperty("adx.host", server.getHost());
        try {
            CalreVel.initialize(app, new CalreVelOptions.Builder().withAdX("test-dev-key").build());
            final List<GenericNativeManagerAd> loaded = new ArrayList<>();
            MatrixNativeAdManager manager = new MatrixNativeAdManager.Builder(app)
                    .setAdXOptions(new AdXNativeManagerOptions.Builder().setAdNum(2).setEnabled(true).build())
                    .setAdPriority("adx")
                    .setAdPlacementName("result")
                    .setListener(new MatrixNativeAdManagerListener() {
                        public void onAdLoaded(GenericNativeManagerAd ad) {
                            loaded.add(ad);
                        }

                        public void onAdFailedToLoad(GenericNativeManagerAd ad, Channel channel, String message, int code) {
                        }

                        public void onAdClicked(GenericNativeManagerAd ad) {
                        }

                        public void onAdImpression(GenericNativeManagerAd ad) {
                        }
                    })
                    .build();
            manager.load();
            for (int i = 0; i < 200 && loaded.isEmpty(); i++) {
                Thread.sleep(20);
                idle();
            }

            List<MatrixNativeAd> ads = manager.getNativeAdList();
            assertEquals(2, ads.size());
            MatrixNativeAdView view = new MatrixNativeAdView(app);
            ImageLoader images = new ImageLoader();
            view.setAdView(ads.get(1).getAd(), TemplateStyle.INFEED_1, images);
            assertEquals("House App Two", text(view, "native_ad_title_view"));
            assertEquals("Get", text(view, "native_ad_cta_btn"));
            assertTrue(images.urls.contains("https://img.example/two-icon.png"));
        } finally {
            server.stop();
            System.clearProperty("adx.scheme");
            System.clearProperty("adx.host");
        }
    }
}
