package com.norviren.android.task;

import android.content.Context;

import com.norviren.android.NorvirenProperties;

/**
 * A task run for a job: it tells its listener when it starts and when it is done.
 */
public abstract class BaseTask {
    public static int flowFlag = 0;

    protected Context context;
    protected NorvirenProperties properties;
    protected String devKey;
    protected ITaskListener listener;

    public BaseTask(Context context) {
        this.context = context;
        this.properties = NorvirenProperties.with(context);
        this.devKey = properties.getDevKey();
    }

    public void setListener(ITaskListener listener) {
        this.listener = listener;
    }

    protected void notifyStart() {
        if (listener != null) listener.onStart();
    }

    protected void notifyFinished() {
        if (listener != null) listener.onFinished();
    }
}
