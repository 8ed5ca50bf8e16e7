package com.calrevel.splashad;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

/**
 * Keeps the policy acceptance in the default preferences, beside the splash's is_first flag.
 */
public final class SplashAdUtils {
    private static final String KEY_POLICY_ACCEPTED = "is_accept_policy";

    private final Context context;
    private final SharedPreferences preferences;

    private SplashAdUtils(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public static SplashAdUtils getInstance(Context context) {
        return new SplashAdUtils(context);
    }

    public boolean isPolicyAccepted() {
        return preferences.getBoolean(KEY_POLICY_ACCEPTED, false);
    }

    public void acceptPolicy() {
        preferences.edit().putBoolean(KEY_POLICY_ACCEPTED, true).apply();
    }

    public boolean isResourceExist(int resId) {
        if (resId == 0) return false;
        try {
            context.getResources().getResourceName(resId);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public int getColorByResourceId(int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
