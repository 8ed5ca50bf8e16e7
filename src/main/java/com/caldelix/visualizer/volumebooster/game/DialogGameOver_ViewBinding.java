/*
 * Connects a DialogGameOver to its inflated layout: the constructor stores the two score text
 * views and the ads container in the target's fields, then gives the restart, close and share
 * views click listeners built with this binding and the target. Those three views are also kept in
 * this object's fields so that unbind can detach their listeners. One unbind call releases every
 * reference; a second call throws.
 */
package com.caldelix.visualizer.volumebooster.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelix.visualizer.volumebooster.R;

import unnamed.GameOverCloseClickListener;
import unnamed.GameOverRestartClickListener;
import unnamed.GameOverShareClickListener;

public class DialogGameOver_ViewBinding implements Unbinder {
  private DialogGameOver target;

  private View restartView;

  private View closeView;

  private View shareView;

  @UiThread
  public DialogGameOver_ViewBinding(final DialogGameOver target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description in its message, when
    // source has no view with that id, so a layout lacking any of these views fails at bind time.
    target.gameScore = Utils.findRequiredViewAsType(source, R.id.game_score, "field 'gameScore'", TextView.class);
    target.gameBestScore = Utils.findRequiredViewAsType(source, R.id.game_best_score, "field 'gameBestScore'", TextView.class);
    target.adsView = Utils.findRequiredViewAsType(source, R.id.ads_view, "field 'adsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.restart, "method 'restartGame'");
    restartView = view;
    view.setOnClickListener(new GameOverRestartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close, "method 'closeGame'");
    closeView = view;
    view.setOnClickListener(new GameOverCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'shareGameResult'");
    shareView = view;
    view.setOnClickListener(new GameOverShareClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGameOver target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail the null check above.
    this.target = null;

    target.gameScore = null;
    target.gameBestScore = null;
    target.adsView = null;

    restartView.setOnClickListener(null);
    restartView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
