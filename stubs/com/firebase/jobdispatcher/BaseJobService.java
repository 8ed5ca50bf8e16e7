// Part of the firebase-jobdispatcher replacement: the service a job runs in. onStartJob returns
// true while work goes on after it returns; that work then ends with jobFinished.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseJobService extends Service {
    public abstract boolean onStartJob(JobParams params);

    public abstract boolean onStopJob(JobParams params);

    public final void jobFinished(JobParams params, boolean needsReschedule) {
        params.driver.finished(params, needsReschedule);
    }

    final void attach(Context context) {
        attachBaseContext(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
