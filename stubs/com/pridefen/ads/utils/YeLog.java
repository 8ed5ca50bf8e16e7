// Stand-in for the CloudTech/YeahMobi ad SDK's YeLog (com.pridefen.ads.utils): its log; debug lines show only
// while debug is on (the debug receiver switches it).
package com.pridefen.ads.utils;

import android.util.Log;

public final class YeLog {

    private static final String TAG = "YeLog";

    public static boolean debug;

    public static void d(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
