// Stand-in for the CloudTech/YeahMobi ad SDK's ContextHolder (com.pridefen.ads.utils): the application context the
// SDK was given with its first request.
package com.pridefen.ads.utils;

import android.content.Context;

public final class ContextHolder {

    private static Context globalAppContext;

    public static void setGlobalAppContext(Context context) {
        globalAppContext = context.getApplicationContext();
    }

    public static Context getGlobalAppContext() {
        return globalAppContext;
    }
}
