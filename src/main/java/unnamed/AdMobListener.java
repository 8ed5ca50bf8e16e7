package unnamed;

import com.calrevel.nativead.GenericNativeAd;
import com.caldelix.visualizer.volumebooster.ResultActivity;

/**
 * Puts the result screen's first native ad above its items.
 */
public class AdMobListener extends NativeAdListenerAdapter {
    final ResultActivity activity;

    public AdMobListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(GenericNativeAd genericNativeAd) {
        ResultActivity.insertItemAtTop(this.activity);
        bindAd(genericNativeAd);
    }

    /**
     * Binds the ad into the item that the activity inflated last.
     */
    void bindAd(GenericNativeAd genericNativeAd) {
        try {
            this.activity.nativeAdView.setMediaView(this.activity.mediaView, true, true);
            this.activity.nativeAdView.setAdTitle(this.activity.titleText, true);
            this.activity.nativeAdView.setAdBody(this.activity.descText, true);
            this.activity.nativeAdView.setAdIcon(this.activity.icon, true);
            this.activity.nativeAdView.setAdCallToAction(this.activity.actionText, true);
            this.activity.nativeAdView.setLayoutAdChoice(this.activity.adChoicesContainer, true);
            this.activity.nativeAdView.setLayoutAd(this.activity.adContainer);
            this.activity.nativeAdView.setAdViewListener(new PicassoAdImageLoader(activity));
            this.activity.nativeAdView.setAdView(genericNativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
