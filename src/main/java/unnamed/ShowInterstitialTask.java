/*
 * Runnable that calls show() on its CTUnityService when run.
 */
package unnamed;

import com.pridefen.ads.unity.CTUnityService;

public final class ShowInterstitialTask implements Runnable {
    final CTUnityService unityService;

    public ShowInterstitialTask(CTUnityService unityService) {
        this.unityService = unityService;
    }

    @Override
    public final void run() {
        unityService.show();
    }
}
