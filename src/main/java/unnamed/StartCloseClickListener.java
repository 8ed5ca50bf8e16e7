/*
 * Debounced handler for the start screen's close button. Each click the base class accepts calls
 * the activity's closeGame; the view binding is kept only as a field beside the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.game.GColorStartActivity;
import com.caldelix.visualizer.volumebooster.game.GColorStartActivity_ViewBinding;

public class StartCloseClickListener extends DebouncingOnClickListener {
    final GColorStartActivity_ViewBinding binding;
    final GColorStartActivity activity;

    public StartCloseClickListener( GColorStartActivity_ViewBinding binding , GColorStartActivity activity ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick( View view ) {
        this.activity.closeGame();
    }
}
