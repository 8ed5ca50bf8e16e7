package com.calrevel.splashad;

import android.util.Log;

/**
 * Info logging of the splash flow, on until switched off.
 */
public final class SplashAdLogger {
    private static boolean logMode = true;

    public static void enableLogMode(boolean enabled) {
        logMode = enabled;
    }

    public static void logi(String tag, String msg) {
        if (logMode) {
            Log.i(tag, msg);
        }
    }
}
