/*
 * Fills GameActivity's view fields from the inflated layout and attaches click listeners to its
 * close and resume_game views. It keeps those two views so that unbind can detach the listeners.
 * unbind nulls every field it set, drops its own references and throws if called twice.
 */
package com.caldelix.visualizer.volumebooster.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;

import unnamed.GameCloseClickListener;
import unnamed.GamePlayClickListener;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  private View closeView;

  private View playView;

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.mGameView = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mGameView'", MLinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.game_time, "field 'mTime'", TextView.class);
    target.mTextPoint = Utils.findRequiredViewAsType(source, R.id.txt_game_point, "field 'mTextPoint'", TextView.class);
    // mLayoutPause is looked up without a type cast because the field is a plain View.
    target.mLayoutPause = Utils.findRequiredView(source, R.id.layout_pause, "field 'mLayoutPause'");
    // The close view is both stored in closeBtn and given a listener, so one lookup serves the
    // field and the click.
    view = Utils.findRequiredView(source, R.id.close, "field 'closeBtn' and method 'closeGame'");
    target.closeBtn = view;
    closeView = view;
    view.setOnClickListener(new GameCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.resume_game, "method 'playGame'");
    playView = view;
    view.setOnClickListener(new GamePlayClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameView = null;
    target.mTime = null;
    target.mTextPoint = null;
    target.mLayoutPause = null;
    target.closeBtn = null;

    closeView.setOnClickListener(null);
    closeView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
