/*
 * Lazily created singleton over the private "pref_setting" SharedPreferences file. Its typed
 * getters return the caller's default when a key is absent, and each putter writes one value
 * through apply(). Only the Context passed to the first getInstance call is used; contexts passed
 * later are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    private static SettingsStore instance;
    private SharedPreferences prefs;

    public static SettingsStore getInstance(Context c) {
        if (instance == null) {
            instance = new SettingsStore(c);
        }
        return instance;
    }

    private SettingsStore(Context c) {
        // The file is opened once here, and every later read and write shares this
        // SharedPreferences object.
        prefs = c.getSharedPreferences("pref_setting", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply() queues the disk write and returns at once, and getters see the new value
        // immediately.
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }


    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
