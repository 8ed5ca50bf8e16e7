package unnamed;

import android.view.View;

import com.calrevel.Channel;
import com.calrevel.nativead.GenericNativeAd;
import com.calrevel.nativead.GenericNativeManagerAd;
import com.calrevel.nativead.MatrixNativeAdManagerListener;
import com.calrevel.nativead.MatrixNativeAdView;
import com.calrevel.nativead.TemplateStyle;
import com.caldelix.visualizer.volumebooster.ResultActivity;

/**
 * Shows the AdX ads of the result screen in its two recommend-app views.
 */
public class AdXListener implements MatrixNativeAdManagerListener {
    final ResultActivity activity;

    public AdXListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(GenericNativeManagerAd ad) {
        MatrixNativeAdView[] views = {this.activity.mLayoutRecommendApp1, this.activity.mLayoutRecommendApp2};
        for (int i = 0; i < views.length && i < ad.getNativeAdList().size(); i++) {
            views[i].setVisibility(View.VISIBLE);
            views[i].setAdView((GenericNativeAd) ad.getNativeAdList().get(i), TemplateStyle.BANNER_2, new PicassoAdImageLoader(this.activity));
        }
    }

    @Override
    public void onAdFailedToLoad(GenericNativeManagerAd ad, Channel channel, String errorMessage, int code) {
    }

    @Override
    public void onAdClicked(GenericNativeManagerAd ad) {
    }

    @Override
    public void onAdImpression(GenericNativeManagerAd ad) {
    }
}
