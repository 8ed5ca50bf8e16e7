/*
 * Does for an AdMob content ad what the app install listener does: keeps the ad on the loader,
 * copies its fields into the request's CTAdvanceNative and reports success.
 */
package com.pridefen.ads.external;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.utils.YeLog;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdMobNativeLoader$2 implements NativeContentAd.OnContentAdLoadedListener {

    public AdMobNativeLoader$2(AdMobNativeLoader adMobNativeLoader) {
        this.adMobNativeLoader = adMobNativeLoader;
    }
    
    @Override
    public final void onContentAdLoaded(NativeContentAd ad) {
        YeLog.d("AdMobLoader:::onContentAdLoaded");
        adMobNativeLoader.contentAd = ad;
        CTAdvanceNative advanceNative = (CTAdvanceNative)adMobNativeLoader.requestHolder.getCTNative();
        advanceNative.setNativeAdSourceType(adMobNativeLoader.sourceType);
        advanceNative.setExternalAdLoader(adMobNativeLoader);
        // The logo is used as the icon url, set only when the logo and its uri are both present.
        if (adMobNativeLoader.contentAd.getLogo() != null && adMobNativeLoader.contentAd.getLogo().getUri() != null) {
            advanceNative.setIconUrl(adMobNativeLoader.contentAd.getLogo().getUri().toString());
        }
        if (adMobNativeLoader.contentAd.getImages().size() > 0) {
            advanceNative.setImageUrl(adMobNativeLoader.contentAd.getImages().get(0).getUri().toString());
        }
        // Call to action, body and headline are turned into strings without a null check, so each
        // must be present on the loaded ad.
        advanceNative.setButtonStr(adMobNativeLoader.contentAd.getCallToAction().toString());
        advanceNative.setDesc(adMobNativeLoader.contentAd.getBody().toString());
        advanceNative.setTitle(adMobNativeLoader.contentAd.getHeadline().toString());
        adMobNativeLoader.notifyAdSuccess();
    }

    final AdMobNativeLoader adMobNativeLoader;
}
