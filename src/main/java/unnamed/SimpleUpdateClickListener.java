/*
 * Update button handler for a SimpleDialog: opens the update URL through UpdateAppUtil, logs an
 * analytics event, notifies the listener if set, then dismisses the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norvarix.display.dialog.SimpleDialog;
import com.norvarix.market.UpdateAppUtil;

public class SimpleUpdateClickListener implements View.OnClickListener {

    final SimpleDialog dialog;

    public SimpleUpdateClickListener(SimpleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null or empty URL makes the click do nothing, leaving the dialog open.
        if (TextUtils.isEmpty(dialog.updateAppInfo.getUpdateUrl())) {
            return;
        }
        try {
            UpdateAppUtil.launchPlayStoreWithUrl(dialog.context,dialog.updateAppInfo.getUpdateUrl());

            Bundle bundle = new Bundle();
            SimpleDialog.getAnalytics(dialog).logEvent("SIMPLE_DIALOG_BTN_UPDATE_CLICK",bundle);
            if(SimpleDialog.getListener(dialog) != null){
                SimpleDialog.getListener(dialog).onLaunchUpdate(view,dialog.updateAppInfo,dialog.dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so dismissal still runs after a printed failure.
        dialog.dialog.dismiss();
    }
}
