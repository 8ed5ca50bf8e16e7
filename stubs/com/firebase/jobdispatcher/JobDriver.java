// Part of the firebase-jobdispatcher replacement: runs a job when its trigger is due, at once
// for an immediate trigger, later through a Handler on the main looper. Running a job creates
// its JobService, attached to the app's context, and calls onStartJob with the job's extras.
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
        BaseJobService service;
        try {
            service = params.job.service.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("can't create " + params.job.service, e);
        }
        params.service = service;
        service.attach(context);
        service.onCreate();
        if (!service.onStartJob(params)) {
            service.onDestroy();
        }
    }

    /** The service is done with the job; a retry runs it again after the retry strategy's wait. */
    void finished(JobParams params, boolean needsReschedule) {
        params.service.onDestroy();
        if (needsReschedule) {
            schedule(new JobParams(params.job, this, params.attempt + 1),
                    params.job.retryStrategy.delaySeconds(params.attempt));
        }
    }
}
