/*
 * Forwards interstitial ad events to Unity through UnityMessenger. Click, close, load failure and
 * load success each send a named event, while destroy, landing-page, interstitial-load and VO
 * callbacks do nothing. Load success also stores the ad on the CTUnityService.
 */
package unnamed;

import com.pridefen.ads.callback.CTAdEventListener;
import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.unity.CTUnityService;
import com.pridefen.ads.unity.UnityMessenger;
import com.pridefen.ads.vo.AdsNativeVO;

public final class UnityInterstitialListener extends CTAdEventListener {
    final CTUnityService unityService;

    public UnityInterstitialListener(CTUnityService unityService) {
        this.unityService = unityService;
    }

    @Override
    public final void onAdviewClicked(CTNative adview) {
        // Events with no payload send an empty string.
        UnityMessenger.INSTANCE.sendMessage("interstitialDidClickAdEvent", "");
    }

    @Override
    public final void onAdviewClosed(CTNative adview) { UnityMessenger.INSTANCE.sendMessage("interstitialCloseEvent", ""); }

    @Override
    public final void onAdviewDestroyed(CTNative adview) {
    }

    @Override
    public final void onAdviewGotAdFail(CTNative adview) {
        // The failure event carries the ad's error text as its payload.
        String errorMsg = adview.getErrorsMsg();
        UnityMessenger.INSTANCE.sendMessage("interstitialLoadingFailedEvent", errorMsg);
    }

    @Override
    public final void onAdviewDismissedLandpage(CTNative adview) {}

    @Override
    public final void onAdviewIntoLandpage(CTNative adview) {}

    @Override
    public final void onStartLandingPageFail(CTNative adview) {}

    @Override
    public final void onInterstitialLoadSucceed(CTNative interstitial) {}

    @Override
    public final void onAdsVoGotAdSucceed(AdsNativeVO adsVO) {}

    @Override
    public final void onAdviewGotAdSucceed(CTNative adview) {
        // Set first, so adResult already holds the ad when the success event is sent.
        unityService.adResult = adview;
        UnityMessenger.INSTANCE.sendMessage("interstitialLoadSuccessEvent", "");
    }
}
