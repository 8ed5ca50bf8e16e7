/*
 * Close button handler for a MaterialDialog: dismisses it, logs an analytics event, then notifies
 * the dialog's listener if one is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.norvarix.display.dialog.MaterialDialog;

public class CloseClickListener implements View.OnClickListener{

    final MaterialDialog dialog;

    public CloseClickListener(MaterialDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // One guard covers every step, so a failure is printed and the steps after it are skipped.
        try {
            dialog.dialog.dismiss();

            Bundle bundle = new Bundle();
            MaterialDialog.getAnalytics(dialog).logEvent("MATERIAL_DIALOG_BTN_CLOSE_CLICK",bundle);
            if(MaterialDialog.getListener(dialog) != null){
                MaterialDialog.getListener(dialog).onCloseUpdateDialog(view,dialog.dialog);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
