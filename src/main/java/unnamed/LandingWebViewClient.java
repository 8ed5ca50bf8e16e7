/*
 * Web view client that keeps every link in the same WebView: it loads the URL itself and returns
 * true, so no other app opens it.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridefen.ads.view.InnerWebLandingActivity;

public final class LandingWebViewClient extends WebViewClient {
    final InnerWebLandingActivity activity;

    public LandingWebViewClient(InnerWebLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
