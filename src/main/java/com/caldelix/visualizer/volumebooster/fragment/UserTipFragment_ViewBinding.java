/*
 * Finds the title, subtitle, content and icon views in the inflated tip layout and stores them in
 * the fragment. unbind nulls all four and clears its target.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;

public class UserTipFragment_ViewBinding implements Unbinder {
  private UserTipFragment target;

  @UiThread
  public UserTipFragment_ViewBinding(UserTipFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or holds a view of another class.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'mTextSubtitle'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTipFragment target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextSubtitle = null;
    target.mTextContent = null;
    target.mIcon = null;
  }
}
