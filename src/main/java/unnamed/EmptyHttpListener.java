/*
 * HttpRequester listener whose success and failure callbacks both do nothing, so a request made
 * with it has its response and errors dropped.
 */
package unnamed;

import com.pridefen.ads.manager.WebViewTracker;
import com.pridefen.ads.utils.HttpRequester;

public final class EmptyHttpListener implements HttpRequester.Listener {
    final WebViewTracker adManager;

    public EmptyHttpListener(WebViewTracker adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onGetDataFailed(String error) {
    }

    @Override
    public final void onGetDataSucceed(byte[] bytes) {
    }
}
