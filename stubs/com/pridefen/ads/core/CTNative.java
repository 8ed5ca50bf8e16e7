// Stand-in for the CloudTech/YeahMobi ad SDK's CTNative (com.pridefen.ads.core): the ad a request delivers.
// show() shows it as an interstitial: the AdMob interstitial it holds, else the plain one in InterstitialActivity.
package com.pridefen.ads.core;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.pridefen.ads.view.InterstitialActivity;

public class CTNative {

    final RequestHolder requestHolder;
    String errorsMsg;
    View adView;
    private InterstitialAd adMobInterstitialAd;

    CTNative(RequestHolder requestHolder) {
        this.requestHolder = requestHolder;
    }

    public String getErrorsMsg() {
        return errorsMsg;
    }

    public View getInteractionView() {
        return adView;
    }

    public void setAdMobInterstitialAd(InterstitialAd interstitialAd) {
        this.adMobInterstitialAd = interstitialAd;
    }

    public void show() {
        if (adMobInterstitialAd != null) {
            adMobInterstitialAd.show();
        } else {
            InterstitialActivity.start(requestHolder);
        }
    }
}
