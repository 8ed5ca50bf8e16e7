package com.soldarel.app.helper;

/**
 * The SDK's error log, written to logcat.
 */
public final class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
