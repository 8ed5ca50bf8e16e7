/*
 * Finds the list view in the inflated layout and stores it in the fragment. unbind nulls it and
 * clears the target, and it throws if called a second time.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;

public class FragmentMode_ViewBinding implements Unbinder {
  private FragmentMode target;

  @UiThread
  public FragmentMode_ViewBinding(FragmentMode target, View source) {
    this.target = target;

    // Throws if the id is missing or if its view is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
