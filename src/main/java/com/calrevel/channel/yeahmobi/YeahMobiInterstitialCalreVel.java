package com.calrevel.channel.yeahmobi;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calrevel.interstitial.GenericInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAdListener;
import com.pridefen.ads.callback.CTAdEventListener;
import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.core.RequestHolder;

/**
 * A YeahMobi interstitial, requested from its slot id; closing it is passed on as a dismissal.
 */
public class YeahMobiInterstitialCalreVel extends GenericInterstitialAd {

    private CTNative interstitialAd;

    public YeahMobiInterstitialCalreVel(@NonNull Context context, @NonNull YeahMobiInterstitialOptions options, @NonNull MatrixInterstitialAdListener listener) {
        super(context, options.getAdUnitId(), options.isEnabled(), listener);
    }

    @Override
    public void load() {
        interstitialAd = null;
        new RequestHolder(getContext(), getAdUnitId(), null, null, false, new CTAdEventListener() {
            @Override
            public void onAdviewGotAdSucceed(CTNative ad) {
                interstitialAd = ad;
                if (getListener() != null) {
                    getListener().onAdLoaded(YeahMobiInterstitialCalreVel.this);
                }
            }

            @Override
            public void onAdviewGotAdFail(CTNative ad) {
                if (getListener() != null) {
                    getListener().onAdFailedToLoad(YeahMobiInterstitialCalreVel.this, channel, ad.getErrorsMsg(), 0);
                }
            }

            @Override
            public void onAdviewClicked(CTNative ad) {
                if (getListener() != null) {
                    getListener().onAdClicked(YeahMobiInterstitialCalreVel.this);
                }
            }

            @Override
            public void onAdviewClosed(CTNative ad) {
                if (getListener() != null) {
                    getListener().onAdDismissed(YeahMobiInterstitialCalreVel.this);
                }
            }
        }).load();
    }

    @Override
    public void show() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }
}
