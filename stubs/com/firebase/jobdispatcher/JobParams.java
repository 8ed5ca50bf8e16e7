// Part of the firebase-jobdispatcher replacement: one run of a job, as its JobService sees it.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class JobParams {
    final Job job;
    final JobDriver driver;
    final int attempt;
    BaseJobService service;

    JobParams(Job job, JobDriver driver, int attempt) {
        this.job = job;
        this.driver = driver;
        this.attempt = attempt;
    }

    public Bundle getExtras() {
        return job.extras;
    }
}
