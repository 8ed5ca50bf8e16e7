package com.calrevel.channel.adx;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calrevel.nativead.GenericNativeAd;
import com.soldarel.app.Ad;
import com.soldarel.app.AdListener;
import com.soldarel.app.nativead.NativeAd;

/**
 * Wraps one house native ad of a batch. MatrixNativeAdView reads it through getNativeAd, and its
 * clicks reach the listener.
 */
public class AdXNativeCalreVel extends GenericNativeAd {

    private final NativeAd nativeAd;

    public AdXNativeCalreVel(@NonNull Context context, @NonNull NativeAd nativeAd) {
        super(context, null, true, null);
        this.nativeAd = nativeAd;
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (getListener() != null) {
                    getListener().onAdLoaded(AdXNativeCalreVel.this);
                }
            }

            @Override
            public void onAdError(Ad ad, int errorCode, String message) {
                if (getListener() != null) {
                    getListener().onAdFailedToLoad(AdXNativeCalreVel.this, channel, message, errorCode);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (getListener() != null) {
                    getListener().onAdClicked(AdXNativeCalreVel.this);
                }
            }
        });
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public void load() {
        nativeAd.loadAd();
    }
}
