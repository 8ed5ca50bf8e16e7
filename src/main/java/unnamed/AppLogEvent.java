/*
 * Process-wide wrapper around FirebaseAnalytics. init builds the single instance from a Context
 * only on its first call and returns it each time. getInstance returns that instance, but throws
 * NullPointerException if init has not run yet.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AppLogEvent {
    private static AppLogEvent instance;

    private FirebaseAnalytics analytics;

    private AppLogEvent(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Logs the named event with no parameter bundle; the annotations require a non-null name of 1
     * to 40 characters.
     */
    public void logEvent(@NonNull @Size(max = 40, min = 1) String event) {
        analytics.logEvent(event, null);
    }

    public static AppLogEvent getInstance() {
        if (instance == null) {
            throw new NullPointerException("Please init AppLogEvent on App Application!");
        }
        return instance;
    }

    public static AppLogEvent init(Context context) {
        if (instance == null) {
            instance = new AppLogEvent(context);
        }
        return instance;
    }
}
