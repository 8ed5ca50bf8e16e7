/*
 * Counts started activities on the shared counter of the Norviren owner, and calls
 * owner.onAppStarted when a start arrives while that count is zero or below. Starts increment the
 * counter; stops decrement it and clamp it at zero. When NorvirenProperties.shortCircuit is set,
 * starts neither count nor notify, but stops still decrement.
 */
package com.norviren.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    final Norviren owner;

    private ActivityTracker(Norviren norviren) {
        owner = norviren;
    }

    // Package-level entry point; the second argument is ignored.
    ActivityTracker(Norviren norviren, AdShowOnLoadListener ignored) {
        this(norviren);
    }

    /**
     * Only the start and stop callbacks are tracked; the other lifecycle callbacks do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle
            savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!NorvirenProperties.shortCircuit) {
            // A count of zero or less means no activity is running, so this start counts as the
            // app starting; resetting to 0 first drops any negative value before the increment, so
            // one start then gives a count of 1.
            if (owner.counter <= 0) {
                owner.onAppStarted();
                owner.counter = 0;
            }
            owner.counter++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The decrement runs whether or not shortCircuit is set; a single start and stop takes the
        // count from 1 back to 0, so the next start notifies the owner again.
        --owner.counter;
        if (!NorvirenProperties.shortCircuit) {
            if (owner.counter <= 0) {
                owner.counter = 0;
            }
        }
    }
}
