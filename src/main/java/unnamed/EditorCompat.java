/*
 * Saves SharedPreferences edits through apply() when reflection finds that method, otherwise
 * through commit(). The lookup runs once, when the class loads. If invoking apply throws, commit
 * is used instead.
 */
package unnamed;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EditorCompat {
    private static final Method applyMethod = lookupApplyMethod();

    private static Method lookupApplyMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static void apply(SharedPreferences.Editor editor) {
        if (applyMethod != null) {
            try {
                applyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException | IllegalAccessException ignore) {
            }
        }
        // Reached when apply is missing or its reflective call failed. commit writes synchronously
        // before returning.
        editor.commit();
    }
}
