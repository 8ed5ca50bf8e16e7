package com.norviren.android.message;

import android.content.Context;

import com.norviren.android.task.BaseDateTimeScheduleTask;

class DeepLinkPayloadProcessor$2
extends BaseDateTimeScheduleTask {
    final DeepLinkPayloadProcessor processor;

    DeepLinkPayloadProcessor$2(DeepLinkPayloadProcessor deepLinkPayloadProcessor, Context context, String taskKey) {
        super(context, taskKey);
        this.processor = deepLinkPayloadProcessor;
    }

    @Override
    protected void onNotDue() {
    }

    @Override
    protected void onDue() {
        this.processor.processLinks();
        this.nextTime();
    }
}
