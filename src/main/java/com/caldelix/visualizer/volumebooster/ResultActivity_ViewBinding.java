/*
 * Wires ResultActivity to its layout. The constructor looks up eleven views by id and stores them
 * in the activity's fields. It then finds four buttons and gives each a click listener built from
 * this binding and the activity. The four button views are also kept in this object's fields so
 * that unbind can later detach their listeners. Construction runs on the UI thread once the
 * activity's layout exists; unbind may run only once, and it nulls the activity's view fields and
 * removes the listeners.
 */
package com.caldelix.visualizer.volumebooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrevel.nativead.MatrixNativeAdView;

import unnamed.ResultEnableNotifyClickListener;
import unnamed.ResultEnableEqualizerClickListener;
import unnamed.ResultEnableVisualizerClickListener;
import unnamed.ResultRateAppClickListener;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ResultActivity target;

  /**
   * Kept only so unbind can remove this button's click listener; the same holds for the three
   * button fields below.
   */
  private View view2131296328;

  private View view2131296327;

  private View view2131296330;

  private View view2131296341;

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    // Reused for each button lookup. findRequiredView throws IllegalStateException naming the
    // quoted field or method if the id is absent, and findRequiredViewAsType also checks the
    // view's class.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLayoutRate = Utils.findRequiredViewAsType(source, R.id.layout_rate, "field 'mLayoutRate'", LinearLayout.class);
    target.mItems = Utils.findRequiredViewAsType(source, R.id.items, "field 'mItems'", LinearLayout.class);
    target.mLayoutNotify = Utils.findRequiredViewAsType(source, R.id.layoutNotify, "field 'mLayoutNotify'", LinearLayout.class);
    target.mLayoutEqualizer = Utils.findRequiredViewAsType(source, R.id.layout_equalizer, "field 'mLayoutEqualizer'", LinearLayout.class);
    target.mLayoutRecommendApp1 = Utils.findRequiredViewAsType(source, R.id.layout_rcmd1, "field 'mLayoutRecommendApp1'", MatrixNativeAdView.class);
    target.mLayoutRecommendApp2 = Utils.findRequiredViewAsType(source, R.id.layout_rcmd2, "field 'mLayoutRecommendApp2'", MatrixNativeAdView.class);
    target.mLayoutVisualizer = Utils.findRequiredViewAsType(source, R.id.layout_visualizer, "field 'mLayoutVisualizer'", LinearLayout.class);
    target.mTittleResult = Utils.findRequiredViewAsType(source, R.id.tittleResult, "field 'mTittleResult'", TextView.class);
    target.mSumRateApp = Utils.findRequiredViewAsType(source, R.id.sumRateApp, "field 'mSumRateApp'", TextView.class);
    // Each button is stored before its listener is set, so every view field that unbind
    // dereferences is non-null once the constructor returns.
    view = Utils.findRequiredView(source, R.id.bt_enable_notify, "method 'doEnableNotify'");
    view2131296328 = view;
    view.setOnClickListener(new ResultEnableNotifyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_enable_equalizer, "method 'doEnableEqualizer'");
    view2131296327 = view;
    view.setOnClickListener(new ResultEnableEqualizerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnEnableVisualizer, "method 'doEnableVisualizer'");
    view2131296330 = view;
    view.setOnClickListener(new ResultEnableVisualizerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnRate, "method 'doRateApp'");
    view2131296341 = view;
    view.setOnClickListener(new ResultRateAppClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears target first, so a second call finds null and throws instead of clearing
    // twice.
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNestedScrollView = null;
    target.mLayoutRate = null;
    target.mItems = null;
    target.mLayoutNotify = null;
    target.mLayoutEqualizer = null;
    target.mLayoutRecommendApp1 = null;
    target.mLayoutRecommendApp2 = null;
    target.mLayoutVisualizer = null;
    target.mTittleResult = null;
    target.mSumRateApp = null;

    // Detaching each listener drops its references to this binding and the activity, which the
    // button views would otherwise keep alive.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
