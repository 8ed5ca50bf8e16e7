/*
 * Debounced handler on the start screen that opens the high scores. Each click the base class
 * accepts calls the activity's goHighScore; the view binding is held only as a field.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.game.GColorStartActivity;
import com.caldelix.visualizer.volumebooster.game.GColorStartActivity_ViewBinding;

public class GoHighScoreClickListener extends DebouncingOnClickListener {
    final GColorStartActivity_ViewBinding binding;
    final GColorStartActivity activity;

    public GoHighScoreClickListener(GColorStartActivity_ViewBinding binding, GColorStartActivity colorStartActivity) {
        this.binding = binding;
        this.activity = colorStartActivity;
    }

    @Override
    public void doClick(View view) {
        activity.goHighScore();
    }
}
