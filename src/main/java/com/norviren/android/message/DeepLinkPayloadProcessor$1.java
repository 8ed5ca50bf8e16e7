package com.norviren.android.message;

import android.content.Context;

import com.norviren.android.task.BaseIntervalScheduleTask;

class DeepLinkPayloadProcessor$1
extends BaseIntervalScheduleTask {
    final DeepLinkPayloadProcessor processor;

    DeepLinkPayloadProcessor$1(DeepLinkPayloadProcessor deepLinkPayloadProcessor, Context context, String taskKey) {
        super(context, taskKey);
        this.processor = deepLinkPayloadProcessor;
    }

    @Override
    public void onNotYet() {
    }

    @Override
    public void doTask() {
        this.processor.processLinks();
    }
}
