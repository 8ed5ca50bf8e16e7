// Part of the firebase-jobdispatcher replacement: runs a job when its trigger is due, at once
// for an immediate trigger, later through a Handler on the main looper. Running a job creates
// its JobService, attached to the app's context, and calls onStartJob with the job's extras.
// As on Android, a tag runs one job at a time: while its job runs (onStartJob returned true and
// jobFinished has not come), the tag's job is not started again, unless it replaces the current one.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class JobDriver {
    private final Context context;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /** Jobs that wait for their trigger, by tag. */
    private static final Map<String, Runnable> waiting = new HashMap<>();
    /** Jobs whose service is running, by tag. */
    private static final Map<String, JobParams> running = new HashMap<>();

    public JobDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    void schedule(final Job job, long delaySeconds) {
        if (job.replaceCurrent && job.tag != null && waiting.containsKey(job.tag)) {
            handler.removeCallbacks(waiting.remove(job.tag));
        }
        schedule(new JobParams(job, this, 0), delaySeconds);
    }

    private void schedule(final JobParams params, long delaySeconds) {
        if (delaySeconds <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            run(params);
        } else {
            Runnable due = new Runnable() {
                @Override
                public void run() {
                    if (params.job.tag != null && waiting.get(params.job.tag) == this) {
                        waiting.remove(params.job.tag);
                    }
                    JobDriver.this.run(params);
                }
            };
            if (params.job.tag != null) waiting.put(params.job.tag, due);
            handler.postDelayed(due, Math.max(0, delaySeconds) * 1000);
        }
    }

    private void run(JobParams params) {
        JobParams current = params.job.tag == null ? null : running.get(params.job.tag);
        // A job of an earlier app (another test's) does not count.
        if (current != null && current.driver.context == context) {
            if (!params.job.replaceCurrent) {
                return;
            }
            current.service.onStopJob(current);
            current.service.onDestroy();
        }
        running.remove(params.job.tag);
        BaseJobService service;
        try {
            service = params.job.service.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("can't create " + params.job.service, e);
        }
        params.service = service;
        service.attach(context);
        service.onCreate();
        // Running from the start, so a jobFinished that comes before onStartJob returns ends it.
        if (params.job.tag != null) running.put(params.job.tag, params);
        if (!service.onStartJob(params)) {
            if (running.get(params.job.tag) == params) running.remove(params.job.tag);
            service.onDestroy();
        }
    }

    /** The service is done with the job; a retry runs it again after the retry strategy's wait. */
    void finished(JobParams params, boolean needsReschedule) {
        if (running.get(params.job.tag) == params) {
            running.remove(params.job.tag);
        }
        params.service.onDestroy();
        if (needsReschedule) {
            schedule(new JobParams(params.job, this, params.attempt + 1),
                    params.job.retryStrategy.delaySeconds(params.attempt));
        }
    }
}
