/*
 * Fills the request's CTAdvanceNative from a loaded AdMob app install ad and then reports success
 * through the native loader. The ad is kept on the loader first, because the loader's registerView
 * later binds that same object to its view.
 */
package com.pridefen.ads.external;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.utils.YeLog;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

public final class AdMobNativeLoader$1 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    public AdMobNativeLoader$1(AdMobNativeLoader adMobNativeLoader) {
        this.adMobNativeLoader = adMobNativeLoader;
    }

    @Override
    public final void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        YeLog.d("AdMobLoader:::onAppInstallAdLoaded");
        adMobNativeLoader.appInstallAd = ad;
        // The cast requires the holder's native object to be a CTAdvanceNative; any other type
        // throws ClassCastException.
        CTAdvanceNative advanceNative = (CTAdvanceNative)adMobNativeLoader.requestHolder.getCTNative();
        advanceNative.setNativeAdSourceType(adMobNativeLoader.sourceType);
        advanceNative.setExternalAdLoader(adMobNativeLoader);
        // The icon url is set only when both the icon and its uri exist; only the first image is
        // used, and only if the list is not empty.
        if (adMobNativeLoader.appInstallAd.getIcon() != null && adMobNativeLoader.appInstallAd.getIcon().getUri() != null) {
            advanceNative.setIconUrl(adMobNativeLoader.appInstallAd.getIcon().getUri().toString());
        }
        if (adMobNativeLoader.appInstallAd.getImages().size() > 0) {
            advanceNative.setImageUrl(adMobNativeLoader.appInstallAd.getImages().get(0).getUri().toString());
        }
        advanceNative.setButtonStr(adMobNativeLoader.appInstallAd.getCallToAction().toString());
        advanceNative.setDesc(adMobNativeLoader.appInstallAd.getBody().toString());
        advanceNative.setTitle(adMobNativeLoader.appInstallAd.getHeadline().toString());
        adMobNativeLoader.notifyAdSuccess();
    }

    final AdMobNativeLoader adMobNativeLoader;
}
