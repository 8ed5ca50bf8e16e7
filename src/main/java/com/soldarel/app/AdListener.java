/*
 * Callbacks for an ad loading, failing with a code and message, or being clicked.
 */
package com.soldarel.app;

public interface AdListener {

    void onAdLoaded(Ad ad);

    void onAdError(Ad ad, int errorCode, String message);

    void onAdClicked(Ad ad);
}
