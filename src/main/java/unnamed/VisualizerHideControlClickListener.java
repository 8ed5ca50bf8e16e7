/*
 * Sends a tap on the hide control to VisualizerActivity.doHideLayoutControlMedia. The debouncing
 * base class drops repeat taps in one window, so a quick double tap hides the media controls only
 * once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.VisualizerActivity;
import com.caldelix.visualizer.volumebooster.VisualizerActivity_ViewBinding;

public class VisualizerHideControlClickListener
        extends DebouncingOnClickListener {
    final VisualizerActivity_ViewBinding binding;

    final VisualizerActivity activity;

    public VisualizerHideControlClickListener(VisualizerActivity_ViewBinding binding,
            VisualizerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view argument is ignored. The activity knows which layout to hide.
     */
    @Override
    public void doClick(View view) {
        this.activity.doHideLayoutControlMedia();
    }
}
