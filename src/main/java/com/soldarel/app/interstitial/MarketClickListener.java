/*
 * Handles taps on the ad: it broadcasts the click action for InterstitialReceiver, then opens the
 * market for the target that AdUtil derives from the activity's ad.
 */
package com.soldarel.app.interstitial;

import android.view.View;

import com.soldarel.app.AdUtil;
import com.soldarel.app.BaseBroadcastReceiver;

class MarketClickListener implements View.OnClickListener {
    final InterstitialAdActivity activity;

    MarketClickListener(InterstitialAdActivity interstitialAdActivity) {
        this.activity = interstitialAdActivity;
    }

    @Override
    public void onClick(View view) {
        BaseBroadcastReceiver.broadcastAction(this.activity, "InterstitialAdActivity", "com.soldarel.app.interstitial.click");
        AdUtil.openMarket(this.activity, AdUtil.getAdTarget(this.activity, this.activity.response.msg));
    }
}
