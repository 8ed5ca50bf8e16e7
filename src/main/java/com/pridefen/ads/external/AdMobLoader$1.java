/*
 * Listens to an AdMob interstitial and turns its callbacks into messages on the owning loader's
 * request holder. A load stores the interstitial on the holder's native object and then runs the
 * loader's shared success path; failure, open and close each send one message.
 */
package com.pridefen.ads.external;

import com.pridefen.ads.enums.CTMsgEnum;
import com.pridefen.ads.utils.YeLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public final class AdMobLoader$1 extends AdListener
{

    public AdMobLoader$1(AdMobLoader adMobLoader, InterstitialAd interstitialAd)
    {
        this.adMobLoader = adMobLoader;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdLoaded()
    {
        YeLog.d("AdMobLoader:::onAdLoaded");
        // The interstitial is stored before notifyAdSuccess, so it is already in place when the
        // success message goes out.
        adMobLoader.requestHolder.getCTNative().setAdMobInterstitialAd(interstitialAd);
        adMobLoader.notifyAdSuccess();
    }

    @Override
    public final void onAdFailedToLoad(int i)
    {
        super.onAdFailedToLoad(i);
        YeLog.d((new StringBuilder("AdMobLoader:::onAdFailedToLoad::ERRORCODE=")).append(i).toString());
        // The numeric AdMob error code is appended to the text, e.g. code 3 gives "Admob Error:
        // 3".
        adMobLoader.requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_DATA_INVALID, (new StringBuilder("Admob Error: ")).append(i).toString());
    }

    @Override
    public final void onAdClosed()
    {
        adMobLoader.requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_CLICK_CLOSED);
    }

    @Override
    public final void onAdLeftApplication()
    {
        super.onAdLeftApplication();
    }

    @Override
    public final void onAdOpened()
    {
        adMobLoader.requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_INTERSTITIAL_AD_ON_OPEN);
    }

    final InterstitialAd interstitialAd;
    final AdMobLoader adMobLoader;
}
