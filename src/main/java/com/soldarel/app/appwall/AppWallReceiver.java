/*
 * Forwards the four app wall broadcast actions for one Ad to an AppWallAdListener, passing the
 * stored Ad to each callback.
 */
package com.soldarel.app.appwall;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.soldarel.app.Ad;
import com.soldarel.app.BaseBroadcastReceiver;

class AppWallReceiver extends BaseBroadcastReceiver {
  private final AppWallAdListener listener;
  /**
   * Static, so all receivers share one filter built on first use; the constructor builds it right
   * away.
   */
  private static IntentFilter filter;

  private Ad ad;

  public AppWallReceiver(AppWallAdListener listener, Ad ad) {
    this.listener = listener;
    this.ad = ad;
    getIntentFilter();
  }

  @NonNull @Override public IntentFilter getIntentFilter() {
    if (filter == null) {
      filter = new IntentFilter();
      filter.addAction("com.soldarel.app.appwall.fail");
      filter.addAction("com.soldarel.app.appwall.show");
      filter.addAction("com.soldarel.app.appwall.dismiss");
      filter.addAction("com.soldarel.app.appwall.click");
    }
    return filter;
  }

  @Override public void onReceive(Context context, Intent intent) {
    // With no listener, every broadcast is ignored, including dismiss, so this code then never
    // unregisters the receiver.
    if (listener == null) return;
    final String action = intent.getAction();
    if (TextUtils.isEmpty(action)) {
      return;
    }
    switch (action) {
      case "com.soldarel.app.appwall.dismiss":
        // Dismiss is the only action that also unregisters this receiver.
        listener.onAdDismissed(ad);
        unregister(this);
        break;
      case "com.soldarel.app.appwall.show":
        listener.onAdImpression(ad);
        break;
      case "com.soldarel.app.appwall.fail":
        // The extra is null if the sender left it out, and the error code passed on is always 0.
        String message = intent.getStringExtra("K_MESSAGE");
        listener.onAdError(ad, 0, message);
        break;
      case "com.soldarel.app.appwall.click":
        listener.onAdClicked(ad);
        break;
    }
  }
}
