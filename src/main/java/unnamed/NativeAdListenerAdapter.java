/*
 * Adapts the ad SDK's native ad callbacks so subclasses override only what they need: load success
 * and failure are forwarded unchanged to the onNativeAdLoaded and onNativeAdFailed hooks, both
 * empty by default, while clicks and impressions are ignored.
 */
package unnamed;

import com.calrevel.Channel;
import com.calrevel.GenericAd;
import com.calrevel.nativead.GenericNativeAd;
import com.calrevel.nativead.MatrixNativeAdListener;

public class NativeAdListenerAdapter implements MatrixNativeAdListener {
    @Override
    public void onAdFailedToLoad(GenericNativeAd ad, Channel channel, String accountId, int i) {
        onNativeAdFailed(ad, channel, accountId,i);
    }

    @Override
    public void onAdLoaded(GenericNativeAd ad) {
        onNativeAdLoaded(ad);
    }

    public void onNativeAdLoaded(GenericNativeAd ad) {
    }

    public void onNativeAdFailed(GenericNativeAd ad, Channel channel, String accountId, int i) {
    }

    @Override
    public void onAdClicked(GenericNativeAd ad) {
    }

    @Override
    public void onAdImpression(GenericNativeAd ad) {
    }
}
