package com.calrevel.channel.yeahmobi;

import android.content.Context;

import com.pridefen.ads.utils.ContextHolder;

/**
 * Started by CalreVel.initialize: hands the application context to the YeahMobi SDK. Each ad
 * request names its own slot id.
 */
public final class YeahMobiConfiguration {

    public static void initSdk(Context context, String slotId) {
        ContextHolder.setGlobalAppContext(context);
    }
}
