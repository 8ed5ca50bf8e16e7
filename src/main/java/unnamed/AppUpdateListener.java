package unnamed;

import com.norvarix.http.AsyncUpdateRequestListener;
import com.norvarix.market.AppUpdater;
import com.norvarix.model.UpdateAppInfo;

public class AppUpdateListener implements AsyncUpdateRequestListener<UpdateAppInfo> {

    final AppUpdater updater;
    /**
     * Passed unchanged to forwardShowUpdate.
     */
    final boolean manual;

    public AppUpdateListener(AppUpdater updater,boolean manual){
        this.updater = updater;
        this.manual = manual;
    }

    /**
     * Stores the info before showing the update and before notifying the external listener, so
     * both see the new data.
     */
    public void handleFetched(UpdateAppInfo updateAppInfo, boolean hasExpired) {
        updater.log("updateAppInfo = "+updateAppInfo);
        AppUpdater.setUpdateInfo(updater, updateAppInfo);
        AppUpdater.forwardShowUpdate(updater,manual,hasExpired);
        if (AppUpdater.getListener(updater) != null) {
            AppUpdater.getListener(updater).onFetched(updateAppInfo,hasExpired);
        }
    }

    /**
     * Errors are only logged and forwarded. The stored update info is left as it was.
     */
    @Override
    public void onError(int code, String msg) {
        updater.logError("Error Code: "+code+" - Error: "+msg);
        if (AppUpdater.getListener(updater) != null) {
            AppUpdater.getListener(updater).onError(code,msg);
        }
    }

    @Override
    public void onFetched(UpdateAppInfo updateAppInfo, boolean hasExpired) {
        handleFetched(updateAppInfo,hasExpired);
    }
}
