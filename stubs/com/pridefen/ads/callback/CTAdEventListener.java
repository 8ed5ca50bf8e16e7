// Stand-in for the CloudTech/YeahMobi ad SDK's CTAdEventListener (com.pridefen.ads.callback): the client's ad
// callbacks; each does nothing unless overridden.
package com.pridefen.ads.callback;

import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.vo.AdsNativeVO;

public abstract class CTAdEventListener {

    public void onAdviewGotAdSucceed(CTNative adview) {
    }

    public void onAdviewGotAdFail(CTNative adview) {
    }

    public void onAdviewClicked(CTNative adview) {
    }

    public void onAdviewClosed(CTNative adview) {
    }

    public void onAdviewDestroyed(CTNative adview) {
    }

    public void onAdviewIntoLandpage(CTNative adview) {
    }

    public void onAdviewDismissedLandpage(CTNative adview) {
    }

    public void onStartLandingPageFail(CTNative adview) {
    }

    public void onInterstitialLoadSucceed(CTNative interstitial) {
    }

    public void onAdsVoGotAdSucceed(AdsNativeVO adsVO) {
    }
}
