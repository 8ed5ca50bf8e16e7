package com.norviren.android.broadcast;

import android.content.Context;
import android.os.Bundle;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.JobDriver;
import com.firebase.jobdispatcher.Trigger;
import com.norviren.android.service.TaskExecuteService;

import java.util.Date;

/**
 * Puts an action, with its extras, on TaskExecuteService as a job: now, or at a given time.
 * {@link #start(Context)} must run first.
 */
public final class AlarmScheduler {
    private static FirebaseJobDispatcher dispatcher;

    private AlarmScheduler() {
    }

    public static void start(Context context) {
        dispatcher = new FirebaseJobDispatcher(new JobDriver(context));
    }

    public static void sendEvent(String action, Bundle extras) {
        schedule(action, new Date(), extras);
    }

    public static void schedule(String action, Date when, Bundle extras) {
        Bundle jobExtras = extras == null ? new Bundle() : new Bundle(extras);
        jobExtras.putString(TaskExecuteService.ACTION_KEY, action);
        int delay = (int) Math.max(0, (when.getTime() - System.currentTimeMillis()) / 1000);
        dispatcher.schedule(dispatcher.newJobBuilder()
                .setService(TaskExecuteService.class)
                .setTag(action)
                .setTrigger(delay == 0 ? Trigger.NOW : Trigger.executionWindow(delay, delay))
                .setExtras(jobExtras)
                .build());
    }
}
