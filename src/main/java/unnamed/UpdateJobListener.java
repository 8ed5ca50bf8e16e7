/*
 * Ends a scheduled update-check job when the update request answers.
 */
package unnamed;

import com.firebase.jobdispatcher.JobParams;
import com.norvarix.http.AsyncUpdateRequestListener;
import com.norvarix.model.UpdateAppInfo;
import com.norvarix.service.UpdateAppService;

public class UpdateJobListener implements AsyncUpdateRequestListener<UpdateAppInfo>{

    final UpdateAppService service;
    final JobParams job;

    public UpdateJobListener(UpdateAppService service, JobParams job){
        this.service = service;
        this.job = job;
    }

    public void handleFetched(UpdateAppInfo updateAppInfo, boolean hasExpired) {
        // On success the job finishes with false for rescheduling, then a new run is scheduled
        // with the same extras.
        service.jobFinished(job, false);
        UpdateAppService.scheduleJob(service,job.getExtras());
    }

    @Override
    public void onError(int code, String msg) {
        // On error true is passed instead, and no new schedule is made here.
        service.jobFinished(job,true);
    }

    @Override
    public void onFetched(UpdateAppInfo updateAppInfo, boolean hasExpired) {
        handleFetched(updateAppInfo,hasExpired);
    }
}
