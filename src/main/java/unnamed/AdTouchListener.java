package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pridefen.ads.external.FacebookNativeLoader;
import com.pridefen.ads.utils.YeLog;

/**
 * Touch listener that FacebookNativeLoader sets on the Facebook ad's views. It only logs the touch
 * and lets the view handle it, so the ad's own click still fires.
 */
public final class AdTouchListener implements View.OnTouchListener {
    final FacebookNativeLoader loader;

    public AdTouchListener(FacebookNativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        YeLog.d("FbNativeAdLoader:::onTouch action=" + event.getAction());
        return false;
    }
}
