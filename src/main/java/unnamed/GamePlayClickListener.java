package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.game.GameActivity;
import com.caldelix.visualizer.volumebooster.game.GameActivity_ViewBinding;

/**
 * Butter Knife debounced handler: a rapid second tap is dropped before doClick, so playGame is not
 * started twice by one double tap.
 */
public class GamePlayClickListener extends DebouncingOnClickListener {
  final GameActivity_ViewBinding binding;
  final GameActivity activity;

  public GamePlayClickListener(GameActivity_ViewBinding binding,
      GameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.playGame();
  }
}
