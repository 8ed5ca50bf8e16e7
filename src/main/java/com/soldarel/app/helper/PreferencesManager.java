/*
 * Process-wide static wrapper around one SharedPreferences file. initialize must be called first,
 * since every other method dereferences the static prefs field, which starts null. Getters return
 * the stored value for a key or the caller's default. Each put or remove makes a fresh editor,
 * changes one key and calls apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.soldarel.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/***
 * Static helper class to take care of all the preference
 * in this application.
 *
 */
public class PreferencesManager {

    /**
     * Null until initialize runs; a later initialize call replaces it, switching every method to
     * the new file.
     */
    private static SharedPreferences prefs = null;
    /**
     * Holds only the last editor used; each write method reassigns it before use, so nothing
     * carries over between writes.
     */
    private static SharedPreferences.Editor preferencesEditor = null;

    public static void initialize(Context context, String prefsFileName) {
        prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
    }

    public static boolean containsPreference(String key) {
        return prefs.contains(key);
    }

    public static Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * The Boolean default is unboxed, so passing null throws NullPointerException.
     */
    public static boolean getBoolean(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    /**
     * The same unboxing rule applies here: a null value throws before anything is written.
     */
    public static void putBoolean(String key, Boolean value) {
        preferencesEditor = prefs.edit();
        preferencesEditor.putBoolean(key, value);
        preferencesEditor.apply();
    }

    public static void putFloat(String key, float value) {
        preferencesEditor = prefs.edit();
        preferencesEditor.putFloat(key, value);
        preferencesEditor.apply();
    }

    public static void putInt(String key, int value) {
        preferencesEditor = prefs.edit();
        preferencesEditor.putInt(key, value);
        preferencesEditor.apply();
    }

    public static void putLong(String key, long value) {
        preferencesEditor = prefs.edit();
        preferencesEditor.putLong(key, value);
        preferencesEditor.apply();
    }

    public static void putString(String key, String value) {
        preferencesEditor = prefs.edit();
        preferencesEditor.putString(key, value);
        preferencesEditor.apply();
    }

    public static void putStringSet(String key, Set<String> value) {
        preferencesEditor = prefs.edit();
        preferencesEditor.putStringSet(key, value);
        preferencesEditor.apply();
    }
    public static void removeKey(String key) {
        preferencesEditor = prefs.edit();
        preferencesEditor.remove(key);
        preferencesEditor.apply();
    }
}
