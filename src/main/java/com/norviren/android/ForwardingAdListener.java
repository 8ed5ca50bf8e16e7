/*
 * Passes each ad event on to an optional delegate listener after the base AdListener handling
 * runs, and shows the interstitial as soon as its ad loads.
 */
package com.norviren.android;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class ForwardingAdListener extends AdListener {
    final Norviren owner;
    final InterstitialAd interstitialAd;
    final AdListener listener;

    /**
     * The delegate may be null; with a null delegate, the clicked, closed, impression and
     * left-application events reach only the base class.
     */
    ForwardingAdListener(Norviren norviren, InterstitialAd interstitialAd, AdListener delegateListener) {
        owner = norviren;
        this.interstitialAd = interstitialAd;
        listener = delegateListener;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (NorvirenProperties.shortCircuit || listener != null) {
            listener.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdLoaded() {
        // Unlike the other events, the load event skips the base AdListener callback and shows the
        // interstitial before the delegate is told of the load.
        interstitialAd.show();
        if (NorvirenProperties.shortCircuit || listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (NorvirenProperties.shortCircuit || listener != null) {
            listener.onAdOpened();
        }
    }
}
