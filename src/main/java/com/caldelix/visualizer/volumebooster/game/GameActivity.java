/*
 * Runs a timed colour game: each round fills mGameView with a level-by-level grid of tiles in one
 * random colour, and exactly one of them, at correctIndex, is drawn with an extra alpha byte.
 * buildGrid restarts the timer and rebuilds every tile; each tile is tagged with its index and
 * given a click listener built with this activity. The static accessors at the end give outside
 * code the grid size, the score, the correct index and the private grid and game-over methods.
 * gameOver stops the timer, opens DialogGameOver for a result and stores any nonzero score; that
 * result either restarts at a 2 by 2 grid or closes the activity.
 */
package com.caldelix.visualizer.volumebooster.game;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelix.visualizer.volumebooster.BaseActivity;
import com.caldelix.visualizer.volumebooster.R;

import java.util.Random;

import unnamed.CountdownTimer;
import unnamed.GameCountdownTimer;
import unnamed.GameTileClickListener;
import unnamed.ScoreDatabase;
import unnamed.ScoreRecord;

public class GameActivity extends BaseActivity {

  @BindView(R.id.main_layout)
  MLinearLayout mGameView;
  @BindView(R.id.txt_game_point)
  public TextView mTextPoint;
  @BindView(R.id.game_time)
  public TextView mTime;
  @BindView(R.id.layout_pause)
  View mLayoutPause;

  /**
   * Reverses onPause; onResume does neither, so after a pause the timer resumes only through this
   * click.
   */
  @OnClick(R.id.resume_game)
  public void playGame() {
    mLayoutPause.setVisibility(View.GONE);
    timer.resume();
  }

  @OnClick(R.id.close)
  public void closeGame() {
    finish();
  }

  @BindView(R.id.close) View closeBtn;

  /**
   * Stays 0 when the theme attribute doesn't resolve, and createTile then sets no background.
   */
  private int itemBackground = 0;
  private int gridSize = 2;

  private Random random = new Random();
  private int correctIndex = 0;
  private LinearLayout currentRow = null;
  private String colorCode;
  private String alphaPrefix;
  private CountdownTimer timer;
  private int score = 0;

  private static final String[] colorCodes = {
          "F44336", "B71C1C", "B71C1C", "C2185B", "9C27B0",
          "673AB7", "3F51B5", "2196F3", "B388FF", "03A9F4",
          "00BCD4", "009688", "4CAF50", "8BC34A", "CDDC39",
          "FFEB3B", "FF9800", "FF5722", "795548", "9E9E9E",
          "E040FB", "607D8B", "EC407A"
  };

  @Override
  protected Integer getLayoutId() {
    return R.layout.activity_game;
  }

  @Override
  protected void setupToolbar() {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupGame();
  }

  private void setupGame() {
    // The TypedArray is recycled straight after its one id is read, as it must be once it is no
    // longer used.
    TypedArray styledAttributes = this.obtainStyledAttributes(
            new int[]{R.attr.selectableItemBackground});
    itemBackground = styledAttributes.getResourceId(0, 0);
    styledAttributes.recycle();

    // The timer is created before the first buildGrid, which cancels and starts it: 31000 ms in
    // 1000 ms ticks.
    timer = new GameCountdownTimer(this, 31000L, 1000L);
    buildGrid(gridSize);

  }

  public void restartGame() {
    closeBtn.setVisibility(View.VISIBLE);
    score = 0;
    gridSize = 2;
    buildGrid(gridSize);
    // The padding spaces are removed again by trim in showGameOverDialog before the score is
    // passed on.
    mTextPoint.setText("                          " + String.valueOf(score));
  }

  private void buildGrid(int level) {
    timer.cancel();
    timer.start();

    // The odd tile's alpha rises with the grid size, so it gets harder to spot.
    switch (level) {
      case 2:
        alphaPrefix = "B3";
        break;
      case 3:
        alphaPrefix = "BF";
        break;
      case 4:
        alphaPrefix = "CC";
        break;
      case 5:
        alphaPrefix = "D9";
        break;
      case 6:
        alphaPrefix = "E6";
        break;
      default:
        alphaPrefix = "F2";
        break;
    }

    // Example: level 3 gives count 9, a correctIndex from 0 to 8, and new rows at indices 0, 3 and
    // 6 with three tiles each.
    gridSize = level;
    int count = gridSize * gridSize;

    correctIndex = random.nextInt(count);
    colorCode = colorCodes[random.nextInt(colorCodes.length)];
    mGameView.removeAllViews();
    for (int index = 0; index < count; index++) {
      if (index % level == 0) {
        currentRow = new LinearLayout(this);
        // Rows get height 0 and weight 1 so they share the parent equally, and a weightSum of
        // level matches the level tiles of weight 1 in each row.
        final LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1.0f;
        currentRow.setLayoutParams(layoutParams);
        currentRow.setOrientation(LinearLayout.HORIZONTAL);
        currentRow.setWeightSum(level);
        mGameView.addView(currentRow);
      }
      currentRow.addView(createTile(index));
    }
  }


  private View createTile(int index) {

    final ImageView tile = new ImageView(this);
    if (itemBackground != 0) {
      tile.setBackgroundResource(itemBackground);
    }
    tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    layoutParams.weight = 1.0f;
    tile.setLayoutParams(layoutParams);
    tile.setTag(String.valueOf(index));
    tile.setOnClickListener(new GameTileClickListener(this));

    tile.setPadding(2, 2, 2, 2);

    if (correctIndex == index) {
      // Given eight hex digits, Color.parseColor reads AARRGGBB, so alphaPrefix sets only the odd
      // tile's alpha while the others parse as opaque six-digit colours with the same RGB.
      ColorDrawable color = new ColorDrawable(Color.parseColor("#" + alphaPrefix + colorCode));
      tile.setImageDrawable(color);
    } else {
      ColorDrawable color = new ColorDrawable(Color.parseColor("#" + colorCode));
      tile.setImageDrawable(color);
    }

    return tile;

  }

  private void gameOver() {
    // Stays hidden until restartGame shows it again.
    closeBtn.setVisibility(View.GONE);

    timer.cancel();
    showGameOverDialog();

    // Zero scores are never stored; others are saved with the current time in milliseconds.
    if (score != 0) {
      ScoreRecord scoreRecord = new ScoreRecord();
      scoreRecord.time = System.currentTimeMillis();
      scoreRecord.point = score;
      ScoreDatabase.getInstance().saveScore(scoreRecord);
    }
  }

  private void showGameOverDialog() {
    String scoreStr = (String) mTextPoint.getText();
    startActivityForResult(new Intent(this, DialogGameOver.class)
            .putExtra("game_score", scoreStr.trim()), 999);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 999) {
      // onPause showed the pause overlay when the dialog came to the front, so a restart (197)
      // hides it; 198 finishes the activity and other codes change nothing.
      if (resultCode == 197) {
        restartGame();
        mLayoutPause.setVisibility(View.GONE);
      } else if (resultCode == 198) {
        finish();
      }
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onPause() {
    super.onPause();
    timer.pause();
    mLayoutPause.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    timer.cancel();
    super.onDestroy();
  }

  public static int setGridSize(GameActivity instance, int i) {
    return instance.gridSize = i;
  }

  public static void triggerGameOver(GameActivity instance) {
    instance.gameOver();
  }

  public static int getCorrectIndex(GameActivity instance) {
    return instance.correctIndex;
  }

  public static void rebuildGrid(GameActivity instance, int i) {
    instance.buildGrid(i);
  }

  /**
   * Post-increment, like incrementScore: it returns the old value, e.g. 3, and leaves the field at
   * 4.
   */
  public static int incrementGridSize(GameActivity instance) {
    return instance.gridSize++;
  }

  public static int getGridSize(GameActivity instance) {
    return instance.gridSize;
  }

  public static int incrementScore(GameActivity instance) {
    return instance.score++;
  }

  public static int getScore(GameActivity instance) {
    return instance.score;
  }
}
