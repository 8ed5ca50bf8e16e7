/*
 * Handles AdMob native content and app install ads as an ExternalAdLoader. The two listener
 * classes store whichever ad arrives in appInstallAd or contentAd, and sourceType, set from
 * outside, decides which ad and AdMob view the view methods use: ad_c pairs with the content ad,
 * ad_d with the app install ad. The client is expected to call wrapInAdView on its layout first
 * and registerView afterwards, so the call-to-action and the ad are bound on the view that holds
 * the layout. Failure, open and close only forward messages.
 */
package com.pridefen.ads.external;

import android.view.View;

import com.pridefen.ads.core.AdTemplateConfig;
import com.pridefen.ads.core.RequestHolder;
import com.pridefen.ads.enums.CTMsgEnum;
import com.pridefen.ads.utils.ContextHolder;
import com.pridefen.ads.utils.Utils;
import com.pridefen.ads.utils.YeLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.HashMap;

public final class AdMobNativeLoader extends AdListener implements ExternalAdLoader {
    public RequestHolder requestHolder;
    public AdTemplateConfig.AdSourceType sourceType;

    /**
     * Package-private so the listener classes can fill them; each stays null until its ad type
     * loads.
     */
    NativeAppInstallAd appInstallAd;
    NativeContentAd contentAd;

    private NativeContentAdView contentAdView;
    private NativeAppInstallAdView appInstallAdView;

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        YeLog.d("AdMobLoader:::onAdFailedToLoad::ERRORCODE=" + i);
        requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_DATA_INVALID, "Admob Error: " + i);
    }
    
    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_LANDING_PAGE_SHOW);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_LANDING_PAGE_CLOSED);
    }

    final void notifyAdSuccess() {
        // The success message carries this loader's sourceType, and the impression log is sent
        // only when admob_imp is not empty.
        requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_DATA_SUCCESSFUL, sourceType);
        // send imp
        String admobImp = requestHolder.getAdTemplateConfig().admob_imp;
        if (Utils.isNotEmpty(admobImp)) {
            String unitId = requestHolder.getAdMobUnitId();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("admob_unit_id", unitId);
            ExternalLogger.sendLog(admobImp, map, requestHolder);
        }
    }

    @Override
    public final void registerView(View ctaView) {
        // bind the call-to-action view to the AdMob view of the loaded ad type
        if (sourceType == AdTemplateConfig.AdSourceType.ad_c) {
            // If wrapInAdView was not called first, a new empty view is created here, so the
            // call-to-action is bound on a view holding no layout.
            if (contentAdView == null) {
                contentAdView = new NativeContentAdView(ContextHolder.getGlobalAppContext());
            }
            contentAdView.setCallToActionView(ctaView);
            contentAdView.setNativeAd(contentAd);
        }

        if (sourceType == AdTemplateConfig.AdSourceType.ad_d) {
            if (appInstallAdView == null) {
                appInstallAdView = new NativeAppInstallAdView(ContextHolder.getGlobalAppContext());
            }
            appInstallAdView.setCallToActionView(ctaView);
            appInstallAdView.setNativeAd(appInstallAd);
        }
    }

    @Override
    public final View wrapInAdView(View adView) {
        if (sourceType == AdTemplateConfig.AdSourceType.ad_c) {
            // A fresh view is created on every call, replacing any view kept from an earlier wrap;
            // for any other sourceType the layout is returned unwrapped.
            contentAdView = new NativeContentAdView(ContextHolder.getGlobalAppContext());
            contentAdView.addView(adView);
            return contentAdView;
        }
    
        if (sourceType == AdTemplateConfig.AdSourceType.ad_d) {
            appInstallAdView = new NativeAppInstallAdView(ContextHolder.getGlobalAppContext());
            appInstallAdView.addView(adView);
            return appInstallAdView;
        }
        return adView;
    }
}
