/*
 * Debounced handler for the game screen's close button. Each accepted click passes straight to the
 * activity's closeGame, and the stored view binding plays no part.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.game.GameActivity;
import com.caldelix.visualizer.volumebooster.game.GameActivity_ViewBinding;

public class GameCloseClickListener extends DebouncingOnClickListener {
    final GameActivity_ViewBinding binding;
    final GameActivity activity;

    public GameCloseClickListener(GameActivity_ViewBinding binding, GameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.closeGame();
    }
}
