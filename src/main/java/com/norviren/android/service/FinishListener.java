/*
 * Task listener that ends its stored job on the service once the task finishes; each construction
 * toggles the service's debug flag while the logger's debug flag is on.
 */
package com.norviren.android.service;

import com.norviren.android.NorvirenLogger;
import com.norviren.android.task.ITaskListener;

import com.firebase.jobdispatcher.JobParams;

class FinishListener implements ITaskListener {
    final TaskExecuteService service;
    final JobParams jobParameters;

    FinishListener(TaskExecuteService service, JobParams jobParameters) {
        this.service = service;
        this.jobParameters = jobParameters;
        if (NorvirenLogger.debugFlag) {
            TaskExecuteService.debugEnabled = !TaskExecuteService.debugEnabled;
        }
    }

    @Override
    public void onStart() {}

    @Override
    public void onFinished() {
        // Passing false marks the job complete without asking for a retry.
        service.jobFinished(jobParameters, false);
    }
}
