package com.norvarix.display.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norvarix.display.ViewDisplay;
import com.norvarix.market.FirebaseAnalytics;
import com.norvarix.market.UpdateAppUtil;
import com.norvarix.model.UpdateAppInfo;

/**
 * Offers the update in a dialog, only when the fetched version is newer than the installed one.
 * A forced update (not cancelable) goes to the host app's forced-update notice instead.
 */
public abstract class AbstractDialog implements ViewDisplay {
    public static final String ACTION_FORCE_UPDATE = "com.norvarix.action.FORCE_UPDATE";

    public Context context;
    public UpdateAppInfo updateAppInfo;
    public Dialog dialog;
    private boolean cancelable = true;
    private FirebaseAnalytics analytics;
    private OnUpdateDialogListener listener;

    public AbstractDialog(Context context) {
        this.context = context;
        this.analytics = FirebaseAnalytics.get(context);
    }

    public static FirebaseAnalytics getAnalytics(AbstractDialog dialog) {
        return dialog.analytics;
    }

    public static OnUpdateDialogListener getListener(AbstractDialog dialog) {
        return dialog.listener;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public AbstractDialog withUpdateInfo(UpdateAppInfo updateAppInfo) {
        this.updateAppInfo = updateAppInfo;
        return this;
    }

    @Override
    public void display() {
        if (!UpdateAppUtil.isUpdateAvailable(context, updateAppInfo)) {
            return;
        }
        if (!cancelable) {
            context.startActivity(new Intent(ACTION_FORCE_UPDATE).setPackage(context.getPackageName()));
            return;
        }
        dialog = createDialog();
        dialog.show();
    }

    protected abstract Dialog createDialog();

    public interface OnUpdateDialogListener {
        void onLaunchUpdate(View view, UpdateAppInfo updateAppInfo, Dialog dialog);

        void onCloseUpdateDialog(View view, Dialog dialog);
    }
}
