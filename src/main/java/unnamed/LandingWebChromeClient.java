/*
 * Chrome client for InnerWebLandingActivity's web view that copies page load progress, from 0 to
 * 100, onto the activity's progress bar; titles go only to the default handling.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pridefen.ads.view.InnerWebLandingActivity;

public final class LandingWebChromeClient extends WebChromeClient {
    final InnerWebLandingActivity activity;

    public LandingWebChromeClient(InnerWebLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        InnerWebLandingActivity.getProgressBar(this.activity).setProgress(progress);
        super.onProgressChanged(view, progress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
