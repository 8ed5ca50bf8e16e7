/*
 * Sends a tap on the previous control to VisualizerActivity.doPrevious. The debouncing base class
 * drops repeat taps in one window, so a quick double tap steps back only one track.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.VisualizerActivity;
import com.caldelix.visualizer.volumebooster.VisualizerActivity_ViewBinding;

public class VisualizerPreviousClickListener
        extends DebouncingOnClickListener {
    final VisualizerActivity_ViewBinding binding;

    final VisualizerActivity activity;

    public VisualizerPreviousClickListener(VisualizerActivity_ViewBinding binding,
            VisualizerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view argument is ignored. Each accepted tap is one doPrevious call.
     */
    @Override
    public void doClick(View view) {
        this.activity.doPrevious();
    }
}
