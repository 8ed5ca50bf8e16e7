/*
 * Binds the six preset buttons of TestActivity. Each button is found in the inflated layout and
 * checked as a Button. It is stored in the activity field of the same role and given its own click
 * listener, and the view is also kept here so unbind can remove the listener. Construction must
 * run on the UI thread with a view tree that contains all six ids. A missing or non-Button view
 * makes Utils throw IllegalStateException carrying the quoted description. unbind may be called
 * once: it clears the activity's fields, then removes and drops each listener.
 */
package com.caldelix.visualizer.volumebooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.TestMaxClickListener;
import unnamed.TestMeetingClickListener;
import unnamed.TestMessageClickListener;
import unnamed.TestMusicClickListener;
import unnamed.TestMuteClickListener;
import unnamed.TestSleepClickListener;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what makes a second unbind throw.
   */
  private TestActivity target;

  private View viewMute;

  private View viewMusic;

  private View viewMeeting;

  private View viewSleep;

  private View viewMax;

  private View viewMessage;

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Each button goes through the same three steps: one lookup, a castView type check on that
    // result, and a listener that receives this binding and the activity. The description strings
    // name onViewClicked as the handler shared by all six buttons.
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onViewClicked'");
    target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", Button.class);
    viewMute = view;
    view.setOnClickListener(new TestMuteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_music, "field 'btnMusic' and method 'onViewClicked'");
    target.btnMusic = Utils.castView(view, R.id.btn_music, "field 'btnMusic'", Button.class);
    viewMusic = view;
    view.setOnClickListener(new TestMusicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_meeting, "field 'btnMeeting' and method 'onViewClicked'");
    target.btnMeeting = Utils.castView(view, R.id.btn_meeting, "field 'btnMeeting'", Button.class);
    viewMeeting = view;
    view.setOnClickListener(new TestMeetingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_sleep, "field 'btnSleep' and method 'onViewClicked'");
    target.btnSleep = Utils.castView(view, R.id.btn_sleep, "field 'btnSleep'", Button.class);
    viewSleep = view;
    view.setOnClickListener(new TestSleepClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_max, "field 'btnMax' and method 'onViewClicked'");
    target.btnMax = Utils.castView(view, R.id.btn_max, "field 'btnMax'", Button.class);
    viewMax = view;
    view.setOnClickListener(new TestMaxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onViewClicked'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", Button.class);
    viewMessage = view;
    view.setOnClickListener(new TestMessageClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMute = null;
    target.btnMusic = null;
    target.btnMeeting = null;
    target.btnSleep = null;
    target.btnMax = null;
    target.btnMessage = null;

    // Listeners are removed through the fields kept here, because the activity's button fields
    // were already nulled above.
    viewMute.setOnClickListener(null);
    viewMute = null;
    viewMusic.setOnClickListener(null);
    viewMusic = null;
    viewMeeting.setOnClickListener(null);
    viewMeeting = null;
    viewSleep.setOnClickListener(null);
    viewSleep = null;
    viewMax.setOnClickListener(null);
    viewMax = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
