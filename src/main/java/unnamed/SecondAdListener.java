package unnamed;

import com.calrevel.nativead.GenericNativeAd;
import com.caldelix.visualizer.volumebooster.ResultActivity;

/**
 * Puts the result screen's second native ad below its items.
 */
public class SecondAdListener extends AdMobListener {

    public SecondAdListener(ResultActivity activity) {
        super(activity);
    }

    @Override
    public void onNativeAdLoaded(GenericNativeAd genericNativeAd) {
        ResultActivity.appendItem(this.activity);
        bindAd(genericNativeAd);
    }
}
