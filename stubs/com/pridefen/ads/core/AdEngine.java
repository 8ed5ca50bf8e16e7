// Stand-in for the CloudTech/YeahMobi ad SDK's AdEngine (com.pridefen.ads.core): runs a request on the main
// looper. A native request with an AdMob unit id or a Facebook placement id goes to the code's AdMob or Facebook
// native loader over those stand-ins; an interstitial with an AdMob unit id to the code's AdMob loader; any other
// request gets one plain ad made from its slot id. Nothing reaches a network.
package com.pridefen.ads.core;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pridefen.ads.enums.CTMsgEnum;
import com.pridefen.ads.external.AdMobLoader;
import com.pridefen.ads.external.AdMobLoader$1;
import com.pridefen.ads.external.AdMobNativeLoader;
import com.pridefen.ads.external.AdMobNativeLoader$1;
import com.pridefen.ads.external.AdMobNativeLoader$2;
import com.pridefen.ads.external.FacebookNativeLoader;
import com.pridefen.ads.utils.Utils;

public final class AdEngine {

    private final RequestHolder requestHolder;

    public AdEngine(RequestHolder requestHolder) {
        this.requestHolder = requestHolder;
    }

    public void sendMsg(final CTMsgEnum msg) {
        requestHolder.getRequestHandler().post(new Runnable() {
            @Override
            public void run() {
                if (msg == CTMsgEnum.MSG_ID_GAID_GOT_FINISHED) {
                    request();
                }
            }
        });
    }

    private void request() {
        String adMobUnitId = requestHolder.getAdMobUnitId();
        if (requestHolder.isNative() && Utils.isNotEmpty(adMobUnitId)) {
            AdMobNativeLoader loader = new AdMobNativeLoader();
            loader.requestHolder = requestHolder;
            loader.sourceType = AdTemplateConfig.AdSourceType.ad_d;
            new AdLoader.Builder(requestHolder.getContext(), adMobUnitId)
                    .forAppInstallAd(new AdMobNativeLoader$1(loader))
                    .forContentAd(new AdMobNativeLoader$2(loader))
                    .withAdListener(loader)
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } else if (requestHolder.isNative() && Utils.isNotEmpty(requestHolder.getFbId())) {
            FacebookNativeLoader loader = new FacebookNativeLoader();
            loader.requestHolder = requestHolder;
            loader.templateConfig = requestHolder.getAdTemplateConfig();
            loader.nativeAd = new NativeAd(requestHolder.getContext(), requestHolder.getFbId());
            loader.nativeAd.setAdListener(loader);
            loader.nativeAd.loadAd();
        } else if (!requestHolder.isNative() && Utils.isNotEmpty(adMobUnitId)) {
            AdMobLoader loader = new AdMobLoader();
            loader.requestHolder = requestHolder;
            InterstitialAd interstitialAd = new InterstitialAd(requestHolder.getContext());
            interstitialAd.setAdUnitId(adMobUnitId);
            interstitialAd.setAdListener(new AdMobLoader$1(loader, interstitialAd));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            if (requestHolder.isNative()) {
                CTAdvanceNative ad = (CTAdvanceNative) requestHolder.getCTNative();
                ad.setTitle(requestHolder.getSlotId());
                ad.setDesc("Native ad");
                ad.setButtonStr("Install");
            }
            requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_DATA_SUCCESSFUL);
        }
    }
}
