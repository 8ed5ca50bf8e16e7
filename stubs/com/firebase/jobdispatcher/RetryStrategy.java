// Part of the firebase-jobdispatcher replacement: how long to wait before running a job again
// that asked to be rescheduled: 30 s, doubling per retry, at most an hour.
package com.firebase.jobdispatcher;

public final class RetryStrategy {
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(30, 3600);

    private final long initialSeconds;
    private final long maximumSeconds;

    private RetryStrategy(long initialSeconds, long maximumSeconds) {
        this.initialSeconds = initialSeconds;
        this.maximumSeconds = maximumSeconds;
    }

    long delaySeconds(int attempt) {
        return Math.min(maximumSeconds, initialSeconds << Math.min(attempt, 20));
    }
}
