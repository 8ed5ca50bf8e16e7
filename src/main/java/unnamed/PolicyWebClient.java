package unnamed;

import android.webkit.WebViewClient;

import com.caldelix.visualizer.volumebooster.PolicyActivity;

/**
 * Keeps the policy page and the links it follows inside PolicyActivity's WebView.
 */
public class PolicyWebClient extends WebViewClient {
    final PolicyActivity activity;

    public PolicyWebClient(PolicyActivity activity) {
        this.activity = activity;
    }
}
