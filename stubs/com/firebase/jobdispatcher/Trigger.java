// Part of the firebase-jobdispatcher replacement: when a job is due, in seconds from scheduling.
package com.firebase.jobdispatcher;

public final class Trigger {
    public static final Trigger NOW = new Trigger(0);

    final long delaySeconds;

    private Trigger(long delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    /** The job runs at the start of the window. */
    public static Trigger executionWindow(int windowStart, int windowEnd) {
        return new Trigger(windowStart);
    }
}
