package com.calrevel.nativead;

import android.content.Context;

import com.calrevel.GenericAd;

/**
 * One channel's native ad. Subclasses declare the getter of their SDK's ad object, which
 * MatrixNativeAdView and MatrixNativeAdMediaView look up by name.
 */
public abstract class GenericNativeAd extends GenericAd<MatrixNativeAdListener> {

    public GenericNativeAd(Context context, String adUnitId, boolean isEnabled, MatrixNativeAdListener listener) {
        super(context, adUnitId, isEnabled, listener);
    }
}
