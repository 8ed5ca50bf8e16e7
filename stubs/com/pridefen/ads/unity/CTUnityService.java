// Stand-in for the CloudTech/YeahMobi ad SDK's Unity bridge CTUnityService (com.pridefen.ads.unity): holds the
// interstitial a request delivered and shows it.
package com.pridefen.ads.unity;

import com.pridefen.ads.core.CTNative;

public final class CTUnityService {

    public CTNative adResult;

    public void show() {
        if (adResult != null) {
            adResult.show();
        }
    }
}
