/*
 * Receives the answer to an asynchronous update-info request and routes it according to which
 * constructor built the listener. With an updater, a fetch is logged, stored on the updater,
 * passed to displayUpdate and then forwarded to the updater's own listener if one is set; an error
 * is logged and forwarded the same way. With only an activity, a fetch opens a SimpleDialog and an
 * error is dropped. onFetched simply delegates to handleFetched.
 */
package unnamed;

import android.app.Activity;

import com.norvarix.display.dialog.SimpleDialog;
import com.norvarix.http.AsyncUpdateRequestListener;
import com.norvarix.market.CustomAppUpdater;
import com.norvarix.model.UpdateAppInfo;

public class AppUpdateListener implements AsyncUpdateRequestListener<UpdateAppInfo> {

    final CustomAppUpdater updater;
    /**
     * Passed unchanged to displayUpdate.
     */
    final boolean manual;
    /**
     * Set only for the app's own listener, which has no updater of its own.
     */
    final Activity activity;

    public AppUpdateListener(CustomAppUpdater updater,boolean manual){
        this.updater = updater;
        this.manual = manual;
        this.activity = null;
    }

    /**
     * manual is set to true here, but this path never reads it, since handleFetched returns before
     * displayUpdate when updater is null.
     */
    public AppUpdateListener(Activity activity){
        this.updater = null;
        this.manual = true;
        this.activity = activity;
    }

    public void handleFetched(UpdateAppInfo updateAppInfo, boolean hasExpired) {
        if (updater == null) {
            // The app's listener offers a newer version in the update dialog.
            new SimpleDialog(activity).withUpdateInfo(updateAppInfo).display();
            return;
        }
        updater.log("updateAppInfo = "+updateAppInfo);
        CustomAppUpdater.setUpdateInfo(updater, updateAppInfo);
        CustomAppUpdater.displayUpdate(updater,manual,hasExpired);
        if (CustomAppUpdater.getListener(updater) != null) {
            CustomAppUpdater.getListener(updater).onFetched(updateAppInfo,hasExpired);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (updater == null) {
            return;
        }
        updater.logError("Error Code: "+code+" - Error: "+msg);
        if (CustomAppUpdater.getListener(updater) != null) {
            CustomAppUpdater.getListener(updater).onError(code,msg);
        }
    }

    @Override
    public void onFetched(UpdateAppInfo updateAppInfo, boolean hasExpired) {
        handleFetched(updateAppInfo,hasExpired);
    }
}
