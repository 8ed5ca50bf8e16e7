/*
 * Click handler that dismisses the stored dialog and then calls SystemUtils.openAppSettings with
 * the stored Context.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

final class DismissDialogAndExitListener implements View.OnClickListener {
    final AlertDialog dialog;
    final Context context;

    DismissDialogAndExitListener(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the dialog before control passes to the settings call.
        dialog.dismiss();
        SystemUtils.openAppSettings(context);
    }
}
