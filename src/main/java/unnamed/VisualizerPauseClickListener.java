/*
 * Sends a tap on the pause control to VisualizerActivity.doPause. The debouncing base class lets
 * only the first tap of a quick burst through, so one double tap doesn't pause and resume.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.VisualizerActivity;
import com.caldelix.visualizer.volumebooster.VisualizerActivity_ViewBinding;

public class VisualizerPauseClickListener
        extends DebouncingOnClickListener {
    final VisualizerActivity_ViewBinding binding;

    final VisualizerActivity activity;

    public VisualizerPauseClickListener(VisualizerActivity_ViewBinding binding,
            VisualizerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The activity handles the player state, and this listener passes nothing along.
     */
    @Override
    public void doClick(View view) {
        this.activity.doPause();
    }
}
