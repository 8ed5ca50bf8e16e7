/*
 * Lazily created singleton that forwards events to Firebase Analytics through reflection, so the
 * host app needs no compile-time dependency on it. The class is looked up once at construction. If
 * it is absent, each event is dropped with an error log, and any reflective failure is printed
 * rather than thrown.
 */
package com.norvarix.market;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Analytics Wrapper
 */

public final class FirebaseAnalytics {
    /**
     * `volatile` makes the double-checked locking in `get` publish a fully constructed instance to
     * other threads.
     */
    private static volatile FirebaseAnalytics instance;
    private Class analyticsClass;
    private Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
        analyticsClass = loadAnalyticsClass();
    }

    private Class loadAnalyticsClass() {
        try {
            ClassLoader loader = context.getClassLoader();
            return loader.loadClass("com.google.firebase.analytics.FirebaseAnalytics");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the first caller's context is stored; contexts passed in later calls are ignored.
     */
    public static FirebaseAnalytics get(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(context);
                }
            }
        }

        return instance;
    }

    public void logEvent(String eventName, Bundle bundle) {
        if (analyticsClass == null) {
            Log.e("AppUpdater", "Can not find FirebaseAnalytics service.");

            return;
        }

        try {
            // The static `getInstance(Context)` is resolved and invoked with a null receiver on
            // every event, and `logEvent` is then called on the returned client.
            Method getInstanceMethod = analyticsClass.getMethod("getInstance", Context.class);
            Object client = getInstanceMethod.invoke(null, context);
            Method method = client.getClass().getMethod("logEvent", String.class, Bundle.class);
            method.invoke(client, eventName, bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
