// Part of the firebase-jobdispatcher replacement: what to run (a JobService class), with which
// extras, when (its trigger) and how to retry.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job {
    final Class<? extends BaseJobService> service;
    final String tag;
    final Trigger trigger;
    final RetryStrategy retryStrategy;
    final Bundle extras;
    final boolean replaceCurrent;

    private Job(Builder builder) {
        this.service = builder.service;
        this.tag = builder.tag;
        this.trigger = builder.trigger;
        this.retryStrategy = builder.retryStrategy;
        this.extras = builder.extras;
        this.replaceCurrent = builder.replaceCurrent;
    }

    public static final class Builder {
        private Class<? extends BaseJobService> service;
        private String tag;
        private Trigger trigger = Trigger.NOW;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private Bundle extras = new Bundle();
        private boolean replaceCurrent;

        Builder() {
        }

        public Builder setService(Class<? extends BaseJobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Jobs live in this process only, so there is no lifetime across reboots to choose. */
        public Builder setLifetime(int lifetime) {
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        /** A job that waits under the same tag is dropped for this one. */
        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Job build() {
            if (service == null) throw new IllegalStateException("a job needs a service");
            return new Job(this);
        }
    }
}
