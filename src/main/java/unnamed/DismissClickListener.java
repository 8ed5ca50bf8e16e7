/*
 * Click handler that closes the rating dialog it was built with, through that dialog's
 * dismissDialog.
 */
package unnamed;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
    DismissClickListener(final RateAppDialog paramRateAppDialog) {
        this.dialog = paramRateAppDialog;
    }

    @Override
    public void onClick(final View paramView) {
        dialog.dismissDialog();
    }

    final RateAppDialog dialog;
}
