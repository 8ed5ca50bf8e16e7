package com.calrevel.channel.yeahmobi;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calrevel.nativead.GenericNativeAd;
import com.calrevel.nativead.MatrixNativeAdListener;
import com.pridefen.ads.callback.CTAdEventListener;
import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.core.RequestHolder;

/**
 * A YeahMobi native ad, requested from its slot id. MatrixNativeAdView reads it through
 * getCtAdvanceNative.
 */
public class YeahMobiNativeCalreVel extends GenericNativeAd {

    private CTAdvanceNative ctAdvanceNative;

    protected YeahMobiNativeCalreVel(@NonNull Context context, @NonNull YeahMobiNativeOptions options, @NonNull MatrixNativeAdListener listener) {
        super(context, options.getAdUnitId(), options.isEnabled(), listener);
    }

    public CTAdvanceNative getCtAdvanceNative() {
        return ctAdvanceNative;
    }

    @Override
    public void load() {
        new RequestHolder(getContext(), getAdUnitId(), null, null, true, new CTAdEventListener() {
            @Override
            public void onAdviewGotAdSucceed(CTNative ad) {
                ctAdvanceNative = (CTAdvanceNative) ad;
                if (getListener() != null) {
                    getListener().onAdLoaded(YeahMobiNativeCalreVel.this);
                }
            }

            @Override
            public void onAdviewGotAdFail(CTNative ad) {
                if (getListener() != null) {
                    getListener().onAdFailedToLoad(YeahMobiNativeCalreVel.this, channel, ad.getErrorsMsg(), 0);
                }
            }

            @Override
            public void onAdviewClicked(CTNative ad) {
                if (getListener() != null) {
                    getListener().onAdClicked(YeahMobiNativeCalreVel.this);
                }
            }
        }).load();
    }
}
