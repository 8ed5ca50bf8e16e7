/*
 * Close button handler for a SimpleDialog: dismisses it, logs an analytics event, then notifies
 * the dialog's listener if one is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.norvarix.display.dialog.SimpleDialog;

public class SimpleCloseClickListener implements View.OnClickListener {

    final SimpleDialog dialog;

    public SimpleCloseClickListener(SimpleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();

        Bundle bundle = new Bundle();
        SimpleDialog.getAnalytics(dialog).logEvent("SIMPLE_DIALOG_BTN_CLOSE_CLICK",bundle);
        if(SimpleDialog.getListener(dialog) != null){
            // Only the listener call is guarded, and its exceptions are dropped silently; a
            // failure in dismissal or logging leaves onClick.
            try {
                SimpleDialog.getListener(dialog).onCloseUpdateDialog(view,dialog.dialog);
            } catch (Exception e) {

            }
        }
    }
}
