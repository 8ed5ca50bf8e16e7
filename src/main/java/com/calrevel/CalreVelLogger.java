package com.calrevel;

import android.content.Context;
import android.util.Log;

import unnamed.AppLogEvent;

/**
 * Logs each ad event, e.g. gad_it_boost_volume_click, as an analytics event through the app's
 * AppLogEvent.
 */
public final class CalreVelLogger {
    private static CalreVelLogger instance;

    private final AppLogEvent appLogEvent;

    private CalreVelLogger(Context context) {
        appLogEvent = AppLogEvent.init(context.getApplicationContext());
    }

    public static synchronized CalreVelLogger getInstance(Context context) {
        if (instance == null) {
            instance = new CalreVelLogger(context);
        }
        return instance;
    }

    public void log(String event) {
        appLogEvent.logEvent(event);
    }

    /**
     * The detail goes to logcat only; analytics gets the event name.
     */
    public void log(String event, String detail) {
        Log.d(MatrixAd.TAG, event + ": " + detail);
        log(event);
    }
}
