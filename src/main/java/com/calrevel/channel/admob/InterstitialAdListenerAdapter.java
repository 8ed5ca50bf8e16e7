/*
 * Forwards Google Mobile Ads interstitial callbacks to the listener of the
 * AdMobInterstitialCalreVel it was created for, turning SDK events into the library's listener
 * calls. Each forwarded call is skipped when that wrapper has no listener.
 */
package com.calrevel.channel.admob;

import com.calrevel.interstitial.MatrixInterstitialAdListener;
import com.google.android.gms.ads.AdListener;

/*
  Adapter for admob implementation
 */
class InterstitialAdListenerAdapter extends AdListener {
    final AdMobInterstitialCalreVel matrix;

    InterstitialAdListenerAdapter(AdMobInterstitialCalreVel matrix) {
        this.matrix = matrix;
    }

    /**
     * Closing the ad is reported to the listener as onAdDismissed, before the superclass call.
     */
    public void onAdClosed() {
        if (this.matrix.getListener() != null) {
            this.matrix.getListener().onAdDismissed(this.matrix);
        }
        super.onAdClosed();
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (this.matrix.getListener() != null) {
            // The SDK passes only an error code, so the message is empty.
            this.matrix.getListener().onAdFailedToLoad(this.matrix, this.matrix.channel, "", errorCode);
        }
    }

    public void onAdImpression() {
        super.onAdImpression();
        if (this.matrix.getListener() != null) {
            this.matrix.getListener().onAdImpression(this.matrix);
        }
    }

    /**
     * This is the only SDK event mapped to onAdClicked, so leaving the app is what the listener
     * sees as a click.
     */
    public void onAdLeftApplication() {
        if (this.matrix.getListener() != null) {
            this.matrix.getListener().onAdClicked(this.matrix);
        }
        super.onAdLeftApplication();
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        if (this.matrix.getListener() != null) {
            this.matrix.getListener().onAdLoaded(this.matrix);
        }
    }
}
