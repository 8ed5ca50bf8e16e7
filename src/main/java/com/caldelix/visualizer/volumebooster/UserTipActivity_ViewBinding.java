/*
 * Finds the toolbar, ViewPager, page indicator, accept button and skip layout in UserTipActivity's
 * inflated layout and stores them in the activity. The accept button also gets a click listener,
 * and unbind clears all of these exactly once. A missing id or wrong type makes Utils throw
 * IllegalStateException during construction.
 */
package com.caldelix.visualizer.volumebooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.fragment.FragmentIndicator;

import unnamed.UserTipGoAppClickListener;

public class UserTipActivity_ViewBinding implements Unbinder {
  private UserTipActivity target;

  private View viewGoApp;

  @UiThread
  public UserTipActivity_ViewBinding(final UserTipActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCirclePageIndicator'", FragmentIndicator.class);
    // The view is found by the id btn_accept_policy and stored as mBtnGoApp. It is also kept in
    // viewGoApp so its listener can be removed after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_accept_policy, "field 'mBtnGoApp' and method 'goApp'");
    target.mBtnGoApp = view;
    viewGoApp = view;
    view.setOnClickListener(new UserTipGoAppClickListener(this, target));
    // mLayoutSkip gets no listener, so unbind only nulls this field.
    target.mLayoutSkip = Utils.findRequiredView(source, R.id.layout_skip, "field 'mLayoutSkip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mScroll = null;
    target.mCirclePageIndicator = null;
    target.mBtnGoApp = null;
    target.mLayoutSkip = null;

    viewGoApp.setOnClickListener(null);
    viewGoApp = null;
  }
}
