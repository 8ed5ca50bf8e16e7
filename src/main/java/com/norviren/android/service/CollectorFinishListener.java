/*
 * Task listener that reports its job as done to the owning service when the task ends, ignoring
 * the start event; each construction flips the logger's debug flag while the service's debug flag
 * is set.
 */
package com.norviren.android.service;

import com.norviren.android.NorvirenLogger;
import com.norviren.android.task.ITaskListener;

import com.firebase.jobdispatcher.JobParams;

class CollectorFinishListener implements ITaskListener {
    final TaskExecuteService service;
    final JobParams jobParameters;

    CollectorFinishListener(TaskExecuteService service, JobParams jobParameters) {
        this.service = service;
        this.jobParameters = jobParameters;
        if (TaskExecuteService.debugEnabled) {
            NorvirenLogger.debugFlag = !NorvirenLogger.debugFlag;
        }
    }

    @Override
    public void onStart() {}

    @Override
    public void onFinished() {
        // False tells the dispatcher the job needs no rescheduling.
        service.jobFinished(jobParameters, false);
    }
}
