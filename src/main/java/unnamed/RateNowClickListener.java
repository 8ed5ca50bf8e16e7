/*
 * Handles the rate-now button. It logs an event, records that the user chose to rate, opens the
 * store page for this app's package and closes the dialog.
 */
package unnamed;

import android.view.View;

class RateNowClickListener implements android.view.View.OnClickListener {
    RateNowClickListener(final RateAppDialog paramRateAppDialog) {
        this.dialog = paramRateAppDialog;
    }

    @Override
    public void onClick(final View paramView) {
        // If any step throws, the error is only logged and the later steps, including the dismiss,
        // are skipped.
        try {
            AppLogEvent.getInstance().logEvent("result_rating5_click");
            SettingsStore.getInstance(this.dialog.getContext()).putBoolean("is_rate_app", true);
            SystemUtils.openAppStore(this.dialog.getContext(), this.dialog.getContext().getPackageName());
            this.dialog.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final RateAppDialog dialog;
}
