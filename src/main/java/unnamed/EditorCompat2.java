package unnamed;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Chooses apply or commit at runtime through reflection.
 */
class EditorCompat2 {

    /**
     * Looked up once when the class loads. Null means every call falls back to commit.
     */
    private static final Method applyMethod = findApplyMethod();

    /**
     * Finds the preference editor {@link SharedPreferences.Editor#apply()} method.
     *
     * @return The method object or null if not found.
     */
    private static Method findApplyMethod() {
        try {
            Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
            return cls.getMethod("apply");
        } catch (NoSuchMethodException unused) {
            // fall through
        }
        return null;
    }

    /**
     * Attempts to call preference editor {@link SharedPreferences.Editor#apply()} if it exists, otherwise calls
     * {@link SharedPreferences.Editor#commit()}.
     *
     * @param editor The preference editor to commit (required).
     */
    public static void applyOrCommit(SharedPreferences.Editor editor) {
        // Call apply method if we found one
        if (applyMethod != null) {
            try {
                // If invoking apply throws, the exception is swallowed and the edit is written
                // with commit instead.
                applyMethod.invoke(editor);
                return;
            } catch (IllegalArgumentException unused) {
                // fall through
            } catch (IllegalAccessException unused) {
                // fall through
            } catch (InvocationTargetException unused) {
                // fall through
            }
        }
        // Fell through, just call commit
        editor.commit();
    }
}
