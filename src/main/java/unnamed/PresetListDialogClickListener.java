/*
 * Click handler for the high-score dialog's cancel text. Any tap dismisses the owning
 * PresetListDialog2 through dismissDialog.
 */
package unnamed;

import android.view.View;

class PresetListDialogClickListener implements View.OnClickListener {
    final PresetListDialog2 owner;

    PresetListDialogClickListener(PresetListDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.dismissDialog();
    }
}
