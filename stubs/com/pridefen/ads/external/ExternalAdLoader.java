// Stand-in for the CloudTech/YeahMobi ad SDK's ExternalAdLoader (com.pridefen.ads.external): what a loader of
// another network's native ad does with the app's ad view.
package com.pridefen.ads.external;

import android.view.View;

public interface ExternalAdLoader {

    void registerView(View view);

    View wrapInAdView(View adView);
}
