/*
 * Enum singleton over the private "key_prefs" SharedPreferences file. init must run before
 * putString or getString, because until then prefs is null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public enum KeyPreferences {
    INSTANCE;

    private SharedPreferences prefs;

    public void init(Context context) {
        prefs = context.getSharedPreferences("key_prefs", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
