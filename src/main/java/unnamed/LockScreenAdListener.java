package unnamed;

import android.content.Context;

import com.caldelix.visualizer.volumebooster.LockScreenActivity;
import com.duapps.ad.DuNativeAd;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.pridefen.ads.callback.CTAdEventListener;
import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTNative;

/**
 * Places the lock screen's native ad, from whichever network AdRequestBuilder loaded it, and logs
 * it under the placement name.
 */
public class LockScreenAdListener extends CTAdEventListener {
    final LockScreenActivity activity;
    final Context context;
    final String placement;

    public LockScreenAdListener(LockScreenActivity activity, Context context, String placement) {
        this.activity = activity;
        this.context = context;
        this.placement = placement;
    }

    @Override
    public void onAdviewGotAdSucceed(CTNative adview) {
        LockScreenActivity.bindCtaAdOf(activity, (CTAdvanceNative) adview);
        AppLogEvent.getInstance().logEvent(placement + "_ym_success");
    }

    public void onDuAdLoaded(DuNativeAd ad) {
        LockScreenActivity.bindDuAdOf(activity, ad);
        AppLogEvent.getInstance().logEvent(placement + "_du_success");
    }

    public void onMvAdLoaded(MvNativeHandler handler, Campaign campaign) {
        LockScreenActivity.bindMvAdOf(activity, handler, campaign);
        AppLogEvent.getInstance().logEvent(placement + "_mvt_success");
    }
}
