/*
 * Finds the five volume sliders in the inflated layout and stores each one in the matching
 * fragment field. unbind nulls them all and clears its own target reference.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;

public class FragmentVolumeControl_ViewBinding implements Unbinder {
  private FragmentVolumeControl target;

  @UiThread
  public FragmentVolumeControl_ViewBinding(FragmentVolumeControl target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a SeekBar.
    target.mSeekBarAlarm = Utils.findRequiredViewAsType(source, R.id.seek_bar_alarm, "field 'mSeekBarAlarm'", SeekBar.class);
    target.mSeekBarMedia = Utils.findRequiredViewAsType(source, R.id.seek_bar_media, "field 'mSeekBarMedia'", SeekBar.class);
    target.mSeekBarNotify = Utils.findRequiredViewAsType(source, R.id.seek_bar_notify, "field 'mSeekBarNotify'", SeekBar.class);
    target.mSeekBarPhone = Utils.findRequiredViewAsType(source, R.id.seek_bar_phone, "field 'mSeekBarPhone'", SeekBar.class);
    target.mSeekBarSystem = Utils.findRequiredViewAsType(source, R.id.seek_bar_system, "field 'mSeekBarSystem'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVolumeControl target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling fields on a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBarAlarm = null;
    target.mSeekBarMedia = null;
    target.mSeekBarNotify = null;
    target.mSeekBarPhone = null;
    target.mSeekBarSystem = null;
  }
}
