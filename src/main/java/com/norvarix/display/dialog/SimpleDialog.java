package com.norvarix.display.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.soldarel.app.helper.ViewHelper;

import unnamed.SimpleCloseClickListener;
import unnamed.SimpleUpdateClickListener;

/**
 * The plain update dialog: the host app's layout "dialog_app_update" with an update and a close
 * button.
 */
public class SimpleDialog extends AbstractDialog {

    public SimpleDialog(Context context) {
        super(context);
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ViewHelper.getLayout(context, "dialog_app_update"));
        View update = dialog.findViewById(ViewHelper.getId(context, "btn_update_now"));
        update.setOnClickListener(new SimpleUpdateClickListener(this));
        View close = dialog.findViewById(ViewHelper.getId(context, "btn_update_close"));
        close.setOnClickListener(new SimpleCloseClickListener(this));
        return dialog;
    }
}
