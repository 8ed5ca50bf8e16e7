/*
 * Click listener that finishes the InterstitialActivity it was given, no matter which view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.pridefen.ads.view.InterstitialActivity;

public final class CloseButtonListener implements View.OnClickListener {
    final InterstitialActivity activity;

    public CloseButtonListener(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
