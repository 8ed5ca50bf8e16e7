// Small replacement for firebase-jobdispatcher (not served): schedules jobs on its driver, which
// runs them in this process.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    private final JobDriver driver;

    public FirebaseJobDispatcher(JobDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void schedule(Job job) {
        driver.schedule(job, job.trigger.delaySeconds);
    }
}
