/*
 * Relays the interstitial broadcasts sent by InterstitialAdActivity and MarketClickListener to one
 * ad's listener. A show becomes onAdImpression, a click becomes onAdClicked and a dismiss becomes
 * onAdDismissed, after which the receiver unregisters itself.
 */
package com.soldarel.app.interstitial;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.soldarel.app.Ad;
import com.soldarel.app.BaseBroadcastReceiver;

class InterstitialReceiver extends BaseBroadcastReceiver {

    /**
     * Built once and shared by every instance, since all of them listen for the same three
     * actions.
     */
    private static IntentFilter FILTER;

    private final InterstitialAdListener listener;
    private Ad ad;

    public InterstitialReceiver(InterstitialAdListener listener, Ad ad) {
        this.listener = listener;
        this.ad = ad;
        getIntentFilter();
    }

    @Override
    @NonNull
    public IntentFilter getIntentFilter() {

        if (FILTER == null) {
            FILTER = new IntentFilter();
            FILTER.addAction("com.soldarel.app.interstitial.show");
            FILTER.addAction("com.soldarel.app.interstitial.dismiss");
            FILTER.addAction("com.soldarel.app.interstitial.click");
        }

        return FILTER;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener only the unregister on dismiss is handled.
        String action = intent.getAction();
        // An intent with no action is ignored.
        if (TextUtils.isEmpty(action)) return;
        if (listener == null) {
            // Even without a listener the receiver must unregister on dismiss, or it would stay
            // registered.
            if ("com.soldarel.app.interstitial.dismiss".equals(action)) unregister(this);
            return;
        }

        switch (action) {
            case "com.soldarel.app.interstitial.dismiss":
                listener.onAdDismissed(ad);
                // Unregistering here ends this receiver's life; each showAd call registers a new
                // one.
                unregister(this);
                break;
            case "com.soldarel.app.interstitial.show":
                listener.onAdImpression(ad);
                break;
            case "com.soldarel.app.interstitial.click":
                listener.onAdClicked(ad);
                break;
        }
    }
}
