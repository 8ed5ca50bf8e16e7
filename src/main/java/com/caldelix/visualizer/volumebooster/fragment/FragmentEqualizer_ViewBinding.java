/*
 * Connects a FragmentEqualizer to its inflated layout: the constructor finds each view by id in
 * the given root, stores it in the matching field of the target, and puts a click listener on the
 * on/off button. unbind later nulls those same fields and removes the listener. The constructor
 * must therefore run before unbind, and unbind may run only once per binding.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;
import com.caldelix.visualizer.volumebooster.view.LineChart;
import com.caldelix.visualizer.volumebooster.view.VerticalSeekBar;

import unnamed.EqualizerOnOffClickListener;

public class FragmentEqualizer_ViewBinding implements Unbinder {
  private FragmentEqualizer target;

  /**
   * Kept only so unbind can remove the click listener. It is the same view that is cast into
   * mBtnOnOff.
   */
  private View onOffView;

  @UiThread
  public FragmentEqualizer_ViewBinding(final FragmentEqualizer target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, and each typed lookup also throws if
    // the view is of another class. The quoted text names the field in that error.
    target.mViewClickable = Utils.findRequiredView(source, R.id.view_clickable, "field 'mViewClickable'");
    view = Utils.findRequiredView(source, R.id.btn_on_off, "field 'mBtnOnOff' and method 'onOffService'");
    target.mBtnOnOff = Utils.castView(view, R.id.btn_on_off, "field 'mBtnOnOff'", ImageView.class);
    onOffView = view;
    // The listener is built with both this binding and the target, and it stays on the button
    // until unbind clears it.
    view.setOnClickListener(new EqualizerOnOffClickListener(this, target));
    target.mChoosePresetLayout = Utils.findRequiredViewAsType(source, R.id.choose_preset_layout, "field 'mChoosePresetLayout'", LinearLayout.class);
    target.mPresetLabel = Utils.findRequiredViewAsType(source, R.id.preset_label, "field 'mPresetLabel'", TextView.class);
    // The five band sliders are followed by their five gain labels, in the same frequency order.
    target.eqBand50hz = Utils.findRequiredViewAsType(source, R.id.eq_band_50hz, "field 'eqBand50hz'", VerticalSeekBar.class);
    target.eqBand130hz = Utils.findRequiredViewAsType(source, R.id.eq_band_130hz, "field 'eqBand130hz'", VerticalSeekBar.class);
    target.eqBand320hz = Utils.findRequiredViewAsType(source, R.id.eq_band_320hz, "field 'eqBand320hz'", VerticalSeekBar.class);
    target.eqBand800hz = Utils.findRequiredViewAsType(source, R.id.eq_band_800hz, "field 'eqBand800hz'", VerticalSeekBar.class);
    target.eqBand2khz = Utils.findRequiredViewAsType(source, R.id.eq_band_2khz, "field 'eqBand2khz'", VerticalSeekBar.class);
    target.eqBand50hzGainText = Utils.findRequiredViewAsType(source, R.id.eq_band_50hz_gain_text, "field 'eqBand50hzGainText'", TextView.class);
    target.eqBand130hzGainText = Utils.findRequiredViewAsType(source, R.id.eq_band_130hz_gain_text, "field 'eqBand130hzGainText'", TextView.class);
    target.eqBand320hzGainText = Utils.findRequiredViewAsType(source, R.id.eq_band_320hz_gain_text, "field 'eqBand320hzGainText'", TextView.class);
    target.eqBand800hzGainText = Utils.findRequiredViewAsType(source, R.id.eq_band_800hz_gain_text, "field 'eqBand800hzGainText'", TextView.class);
    target.eqBand2khzGainText = Utils.findRequiredViewAsType(source, R.id.eq_band_2khz_gain_text, "field 'eqBand2khzGainText'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEqualizer target = this.target;
    // A second call fails here because the first call cleared the reference. The local copy lets
    // the fields still be nulled after the binding has let go of the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewClickable = null;
    target.mBtnOnOff = null;
    target.mChoosePresetLayout = null;
    target.mPresetLabel = null;
    target.eqBand50hz = null;
    target.eqBand130hz = null;
    target.eqBand320hz = null;
    target.eqBand800hz = null;
    target.eqBand2khz = null;
    target.eqBand50hzGainText = null;
    target.eqBand130hzGainText = null;
    target.eqBand320hzGainText = null;
    target.eqBand800hzGainText = null;
    target.eqBand2khzGainText = null;
    target.mLineChart = null;

    // Removes the listener that was built with the target from the button before the binding drops
    // its own view reference.
    onOffView.setOnClickListener(null);
    onOffView = null;
  }
}
