/*
 * Saves and reads single values in the private "music_lib_share" preferences file, choosing the
 * typed editor call or getter from the runtime type of the value or default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static void putValue(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences("music_lib_share", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        try {
            // Only String, Integer, Boolean, Float and Long are written; for null or any other
            // type every branch fails and nothing is put.
            if (object instanceof String) {
                editor.putString(key, (String) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            }

            // EditorCompat2 applies asynchronously when apply exists and commits synchronously
            // otherwise.
            EditorCompat2.applyOrCommit(editor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getValue(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("music_lib_share", Context.MODE_PRIVATE);
        // The default's type picks the getter, e.g. a default of 0 reads an int; a null or
        // unsupported default returns null. A stored value of a different type makes the getter
        // throw ClassCastException, which escapes this method.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
