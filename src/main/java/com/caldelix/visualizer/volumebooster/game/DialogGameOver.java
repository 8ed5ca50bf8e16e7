package com.caldelix.visualizer.volumebooster.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelix.visualizer.volumebooster.R;
import com.caldelix.visualizer.volumebooster.dialog.BaseActivityDialog;

import unnamed.ScoreDatabase;

/**
 * Game-over dialog that GameActivity opens for result 999 with the score in "game_score".
 * Restart answers 197 and close 198.
 */
public class DialogGameOver extends BaseActivityDialog {

  @BindView(R.id.game_score)
  TextView gameScore;
  @BindView(R.id.game_best_score)
  TextView gameBestScore;
  @BindView(R.id.ads_view)
  LinearLayout adsView;

  private String score;

  @Override
  protected Object getContentLayout() {
    return R.layout.dialog_game_over;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    score = getIntent().getStringExtra("game_score");
    gameScore.setText(getString(R.string.game_score, score));
    gameBestScore.setText(getString(R.string.game_best_score, ScoreDatabase.getInstance().getTopScore()));
  }

  @OnClick(R.id.restart)
  public void restartGame() {
    setResult(197);
    finish();
  }

  @OnClick(R.id.close)
  public void closeGame() {
    setResult(198);
    finish();
  }

  @OnClick(R.id.btn_share)
  public void shareGameResult() {
    Intent intent = new Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.game_share_text, score));
    startActivity(Intent.createChooser(intent, getString(R.string.game_share)));
  }
}
