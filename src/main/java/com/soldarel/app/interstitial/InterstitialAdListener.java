/*
 * Interstitial callbacks, invoked by InterstitialReceiver on the dismiss and show broadcasts.
 */
package com.soldarel.app.interstitial;

import com.soldarel.app.Ad;
import com.soldarel.app.AdListener;

public interface InterstitialAdListener extends AdListener {
    void onAdDismissed(Ad ad);
    void onAdImpression(Ad ad);
}
