package com.norvarix.service;

import android.content.Context;
import android.os.Bundle;

import com.firebase.jobdispatcher.BaseJobService;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.JobDriver;
import com.firebase.jobdispatcher.JobParams;
import com.firebase.jobdispatcher.Trigger;
import com.norvarix.display.ViewDisplayType;
import com.norvarix.display.notification.UpdateAppNotification;
import com.norvarix.market.CustomAppUpdater;
import com.norvarix.market.UpdateAppUtil;

import unnamed.UpdateJobListener;

/**
 * The background update check: a job that asks the update server and offers a newer version in a
 * notification, then schedules the next check one interval later.
 */
public class UpdateAppService extends BaseJobService {

    @Override
    public boolean onStartJob(JobParams params) {
        new CustomAppUpdater(this)
                .withDevKey(params.getExtras().getString("dev_key"))
                .withDisplayType(ViewDisplayType.NOTIFICATION)
                .withDisplay(new UpdateAppNotification(this))
                .withListener(new UpdateJobListener(this, params))
                .forceUpdate();
        return true;
    }

    @Override
    public boolean onStopJob(JobParams params) {
        return true;
    }

    public static void scheduleJob(Context context, Bundle extras) {
        int seconds = UpdateAppUtil.calculateIntervalSec(extras.getInt("interval"), extras.getInt("time_unit"));
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new JobDriver(context));
        dispatcher.schedule(dispatcher.newJobBuilder()
                .setService(UpdateAppService.class)
                .setTag("update_app")
                .setReplaceCurrent(true)
                .setExtras(extras)
                .setTrigger(Trigger.executionWindow(seconds, seconds + 60))
                .build());
    }
}
