package com.calrevel.interstitial;

import android.content.Context;

import com.calrevel.GenericAd;

/**
 * One channel's interstitial. Subclasses declare show() themselves: MatrixInterstitialAd finds it
 * with getDeclaredMethod.
 */
public abstract class GenericInterstitialAd extends GenericAd<MatrixInterstitialAdListener> {

    public GenericInterstitialAd(Context context, String adUnitId, boolean isEnabled, MatrixInterstitialAdListener listener) {
        super(context, adUnitId, isEnabled, listener);
    }

    abstract public void show();
}
