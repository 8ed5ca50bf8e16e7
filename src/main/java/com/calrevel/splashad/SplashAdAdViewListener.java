/*
 * Callbacks through which SplashAd reports ad load, error and click; each defaults to doing
 * nothing.
 */
package com.calrevel.splashad;

abstract class SplashAdAdViewListener {
    void onAdLoaded() {
    }

    void onAdError(String msg) {
    }

    void onAdClicked() {
    }
}
