/*
 * Acts as the AdMob listener for banner and native express views and reports each outcome through
 * the request holder. After a load, adFormat picks which of the two public views is handed to the
 * holder; notifyAdSuccess then sends the success message and, when the template config has an
 * admob_imp url, an impression log. The interstitial listener in this package uses the same
 * notifyAdSuccess.
 */
package com.pridefen.ads.external;

import com.pridefen.ads.core.RequestHolder;
import com.pridefen.ads.enums.AdFormat;
import com.pridefen.ads.enums.CTMsgEnum;
import com.pridefen.ads.utils.Utils;
import com.pridefen.ads.utils.YeLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.HashMap;

public final class AdMobLoader extends AdListener {

    public AdView adView;
    public NativeExpressAdView nativeExpressAdView;
    public RequestHolder requestHolder;
    public AdFormat adFormat;

    @Override
    public final void onAdLoaded() {
        YeLog.d("AdMobLoader:::onAdLoaded");
        // Only BANNER and NATIVE are handled; for any other format a load sends no message at all.
        if (adFormat == AdFormat.BANNER) {
            requestHolder.setAdView(adView);
            notifyAdSuccess();
        }
        if (adFormat == AdFormat.NATIVE) {
            requestHolder.setAdView(nativeExpressAdView);
            notifyAdSuccess();
        }
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        YeLog.d("AdMobLoader:::onAdFailedToLoad::ERRORCODE=" + i);
        requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_DATA_INVALID, "Admob Error: " + i);
    }
    
    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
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
        requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_DATA_SUCCESSFUL, requestHolder.getAdSourceType());
        // send imp
        String admobImp = requestHolder.getAdTemplateConfig().admob_imp;
        // The impression log is skipped when admob_imp is empty; otherwise it carries the holder's
        // AdMob unit id under "admob_unit_id".
        if (Utils.isNotEmpty(admobImp)) {
            String unitId = requestHolder.getAdMobUnitId();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("admob_unit_id", unitId);
            ExternalLogger.sendLog(admobImp, map, requestHolder);
        }
    }
}
