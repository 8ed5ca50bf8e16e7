/*
 * Shows the given interstitial as soon as its ad finishes loading, after the base AdListener
 * handling has run.
 */
package com.norviren.android;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class AdShowOnLoadListener extends AdListener {
    final Norviren owner;
    final InterstitialAd interstitialAd;

    AdShowOnLoadListener(Norviren norviren, InterstitialAd interstitialAd) {
        owner = norviren;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        interstitialAd.show();
    }
}
