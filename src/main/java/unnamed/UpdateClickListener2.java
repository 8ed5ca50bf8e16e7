/*
 * Update button handler for a MaterialDialog: opens the update URL through UpdateAppUtil, logs an
 * analytics event, notifies the listener if set, and always dismisses the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norvarix.display.dialog.MaterialDialog;
import com.norvarix.market.UpdateAppUtil;

public class UpdateClickListener2 implements View.OnClickListener {

    final MaterialDialog dialog;

    public UpdateClickListener2(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The early return still passes through finally, so a null or empty URL closes the
            // dialog without opening anything.
            if (TextUtils.isEmpty(dialog.updateAppInfo.getUpdateUrl())) {
                return;
            }
            UpdateAppUtil.launchPlayStoreWithUrl(dialog.context, dialog.updateAppInfo.getUpdateUrl());

            Bundle bundle = new Bundle();
            MaterialDialog.getAnalytics(dialog).logEvent("MATERIAL_DIALOG_BTN_UPDATE_CLICK", bundle);
            if (MaterialDialog.getListener(dialog) != null) {
                MaterialDialog.getListener(dialog).onLaunchUpdate(view, dialog.updateAppInfo, dialog.dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Dismissal has its own guard, so its failure is dropped rather than leaving onClick.
            try {
                dialog.dialog.dismiss();
            } catch (Exception e) {

            }
        }
    }
}
