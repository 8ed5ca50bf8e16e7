/*
 * Writes info-level messages under one fixed tag while the static enabled flag is true.
 */
package unnamed;

import android.util.Log;

public class LogUtil {

    private static boolean enabled = true;
    private static final String TAG = "LogUtil";

    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG,msg);
        }
    }
}
