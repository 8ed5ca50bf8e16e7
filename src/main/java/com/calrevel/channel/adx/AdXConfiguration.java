package com.calrevel.channel.adx;

import android.content.Context;

import com.soldarel.app.AdX;
import com.soldarel.app.AdXOptions;

/**
 * Started by CalreVel.initialize: initializes the house-ad SDK with the app's dev key.
 */
public final class AdXConfiguration {

    public static void initSdk(Context context, String devKey) {
        AdX.initialize(context, new AdXOptions.Builder().withDevKey(devKey).build());
    }
}
