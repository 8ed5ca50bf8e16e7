/*
 * Update prompt that the back key cannot close. It shows an HTML-formatted description, and its
 * button opens the store listing for this package and then finishes.
 */
package com.caldelix.visualizer.volumebooster.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelix.visualizer.volumebooster.R;

import unnamed.SystemUtils;

public class UpdateDialog extends BaseActivityDialog {

    @BindView(R.id.updateDesc)
    TextView updateDesc;


    @Override
    protected Object getContentLayout() {
        return R.layout.dialog_update_notice;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because the base class sets the layout and binds updateDesc
        // there; before that the field is null.
        updateDesc.setText(Html.fromHtml(getString(R.string.update_desc)));
    }

    @OnClick(R.id.updateButton)
    public void update() {
        SystemUtils.openAppStore(UpdateDialog.this, getPackageName());
        finish();
    }

    /**
     * Left empty so back presses never dismiss the prompt; only the update button closes it.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }
}
