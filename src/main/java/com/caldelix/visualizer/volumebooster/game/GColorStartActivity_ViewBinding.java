/*
 * Attaches click listeners for GColorStartActivity to three views found under source, with the ids
 * restart, hight_score and close. Each listener is built with this binding and the activity, and
 * no fields of the target are assigned. unbind removes the three listeners, drops the view and
 * target references and throws if run a second time.
 */
package com.caldelix.visualizer.volumebooster.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;

import unnamed.GoHighScoreClickListener;
import unnamed.StartCloseClickListener;
import unnamed.StartGameClickListener;

public class GColorStartActivity_ViewBinding implements Unbinder {
  private GColorStartActivity target;

  private View startView;

  private View highScoreView;

  private View closeView;

  @UiThread
  public GColorStartActivity_ViewBinding(final GColorStartActivity target, View source) {
    this.target = target;

    View view;
    // The restart id serves the start action here; if the view is missing, the thrown exception
    // names the described method.
    view = Utils.findRequiredView(source, R.id.restart, "method 'startGame'");
    startView = view;
    view.setOnClickListener(new StartGameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hight_score, "method 'goHighScore'");
    highScoreView = view;
    view.setOnClickListener(new GoHighScoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close, "method 'closeGame'");
    closeView = view;
    view.setOnClickListener(new StartCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GColorStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    startView.setOnClickListener(null);
    startView = null;
    highScoreView.setOnClickListener(null);
    highScoreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
