/*
 * Wraps a Google Mobile Ads interstitial behind the GenericInterstitialAd contract. Each load
 * creates a fresh InterstitialAd, attaches an InterstitialAdListenerAdapter that forwards SDK
 * callbacks to this object's listener, and starts loading with the request built in the
 * constructor. show does nothing until the SDK reports the ad as loaded.
 */
package com.calrevel.channel.admob;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calrevel.interstitial.GenericInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class AdMobInterstitialCalreVel extends GenericInterstitialAd {

    private AdRequest.Builder requestBuilder = new AdRequest.Builder();
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;

    public AdMobInterstitialCalreVel(@NonNull Context context, @NonNull AdMobInterstitialOptions options, @NonNull MatrixInterstitialAdListener listener) {
        super(context, options.getAdUnitId(), options.isEnabled(), listener);

        // The request is built once here with the option's test devices, and every later load
        // reuses it.
        addTestDevices(options.getDeviceList(), requestBuilder);

        this.adRequest = requestBuilder.build();
    }

    /**
     * A null or empty list adds nothing; each id is added on its own, so one id that throws is
     * printed and skipped without stopping the rest.
     */
    private void addTestDevices(@NonNull List<String> list, AdRequest.Builder builder) {
        if (list != null) {
            if (list.isEmpty()) {
                return;
            }
            for (String value : list) {
                try {
                    builder.addTestDevice(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public void load() {
        try {
            // A new InterstitialAd on every call replaces the previous one, so getInterstitialAd
            // returns the most recently started ad.
            interstitialAd = new InterstitialAd(getContext());

            interstitialAd.setAdUnitId(getAdUnitId());

            interstitialAd.setAdListener(new InterstitialAdListenerAdapter(this));

            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            // Calling show before loading finishes, or after a failed load, is silently ignored
            // because of this check.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
