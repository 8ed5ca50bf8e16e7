/*
 * Wires UpdateDialog's views. The constructor fills updateDesc and attaches a click listener built
 * with the dialog to the update button; unbind clears both. unbind works once per instance,
 * because target is nulled on the first call.
 */
package com.caldelix.visualizer.volumebooster.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;

import unnamed.UpdateClickListener;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View updateButtonView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.updateDesc = Utils.findRequiredViewAsType(source, R.id.updateDesc, "field 'updateDesc'", TextView.class);
    // The quoted text names the bound member in the exception raised when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.updateButton, "method 'update'");
    updateButtonView = view;
    view.setOnClickListener(new UpdateClickListener(this, target)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateDesc = null;

    // Detaching the listener stops clicks on the button from reaching the dialog after unbinding.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
