package com.caldelix.visualizer.volumebooster.game;

import android.content.Intent;

import butterknife.OnClick;

import com.caldelix.visualizer.volumebooster.BaseActivity;
import com.caldelix.visualizer.volumebooster.R;

import unnamed.PresetListDialog2;

/**
 * Start screen of the colour-tile game: start, high scores and close.
 */
public class GColorStartActivity extends BaseActivity {

  @Override
  protected Integer getLayoutId() {
    return R.layout.activity_gcolor_start;
  }

  @Override
  protected void setupToolbar() {

  }

  @OnClick(R.id.restart)
  public void startGame() {
    startActivity(new Intent(this, GameActivity.class));
  }

  @OnClick(R.id.hight_score)
  public void goHighScore() {
    new PresetListDialog2(this).showDialog(true);
  }

  @OnClick(R.id.close)
  public void closeGame() {
    finish();
  }
}
