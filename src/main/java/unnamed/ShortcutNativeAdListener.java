/*
 * Fills the shortcut screen's native-ad container when an ad loads, and closes the screen when the
 * ad is clicked. onAdLoaded passes the ad to onNativeAdLoaded. That method shows the container,
 * registers each ad view slot and the layouts with it, attaches an image loader, and then binds
 * the ad.
 */
package unnamed;

import android.view.View;

import com.calrevel.GenericAd;
import com.calrevel.nativead.GenericNativeAd;
import com.caldelix.visualizer.volumebooster.ShortcutActivity;

public class ShortcutNativeAdListener extends NativeAdListenerAdapter {
    final ShortcutActivity activity;

    public ShortcutNativeAdListener(ShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(GenericNativeAd genericAd) {
        // Both load callbacks end in the same binding code, so the ad is shown whichever callback
        // the adapter invokes.
        onNativeAdLoaded(genericAd);
    }

    @Override
    public void onNativeAdLoaded(GenericNativeAd genericNativeAd) {
        super.onNativeAdLoaded(genericNativeAd);
        try {
            // Every slot, layout and listener is set on the container before setAdView, so they
            // are all in place when the ad is bound.
            this.activity.layoutAdContainer.setVisibility(View.VISIBLE);
            this.activity.layoutAdContainer.setMediaView(this.activity.nativeAdMedia, true, true);
            this.activity.layoutAdContainer.setAdTitle(this.activity.nativeAdTitle, true);
            this.activity.layoutAdContainer.setAdBody(this.activity.nativeAdBody, true);
            this.activity.layoutAdContainer.setAdIcon(this.activity.nativeAdIcon, true);
            this.activity.layoutAdContainer.setAdCallToAction(this.activity.nativeAdCta, true);
            this.activity.layoutAdContainer.setLayoutAdChoice(this.activity.layoutAdChoice, true);
            this.activity.layoutAdContainer.setLayoutAd(this.activity.layoutAd);
            this.activity.layoutAdContainer.setAdViewListener(new PicassoAdImageLoader(activity));
            this.activity.layoutAdContainer.setAdView(genericNativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(GenericNativeAd genericNativeAd) {
        super.onAdClicked(genericNativeAd);
        try {
            // Clicking the ad closes this screen. The superclass hook runs first.
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
