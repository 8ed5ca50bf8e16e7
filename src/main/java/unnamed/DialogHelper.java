/*
 * Base for dialogs that builds an AlertDialog.Builder from the context and posts show and dismiss
 * tasks to the activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public abstract class DialogHelper {
    private Context context;
    AlertDialog dialog;
    AlertDialog.Builder builder;

    public DialogHelper(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
        // A subclass override of isCancelable runs here, before that subclass's own fields are
        // set.
        builder.setCancelable(isCancelable());
    }

    public void showDialog(boolean cancelable) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = ((Activity) getContext());
        activity.runOnUiThread(new ShowDialogTask(this, cancelable));
    }

    public void dismissDialog() {
        Activity activity = ((Activity) getContext());
        activity.runOnUiThread(new DismissDialogTask(this));
    }

    public Context getContext() {
        return context;
    }

    protected boolean isCancelable() {
        return true;
    }

    protected abstract View createContentView();
}
