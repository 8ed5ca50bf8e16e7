/*
 * Binds one language row: it stores the row's check box and label in the view holder's fields and
 * puts a click listener, built with this binding and the holder, on the container view. unbind
 * clears those fields, removes the listener and throws if the bindings were already cleared.
 */
package com.caldelix.visualizer.volumebooster.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;

import unnamed.LanguageHolderClickListener;

public class LanguageAdapter$LanguageItemViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.LanguageItemViewHolder target;

  private View containerView;

  @UiThread
  public LanguageAdapter$LanguageItemViewHolder_ViewBinding(final LanguageAdapter.LanguageItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.languageString = Utils.findRequiredViewAsType(source, R.id.language_string, "field 'languageString'", TextView.class);
    // The container view is kept in containerView only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemClick'");
    containerView = view;
    view.setOnClickListener(new LanguageHolderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.LanguageItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.languageString = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
