/*
 * Sends a tap on the song-list control to VisualizerActivity.doOpenListSong. The debouncing base
 * class drops repeat taps inside one debounce window, so the list is toggled once per quick burst.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.VisualizerActivity;
import com.caldelix.visualizer.volumebooster.VisualizerActivity_ViewBinding;

public class VisualizerOpenListClickListener
        extends DebouncingOnClickListener {
    final VisualizerActivity_ViewBinding binding;

    final VisualizerActivity activity;

    public VisualizerOpenListClickListener(VisualizerActivity_ViewBinding binding,
            VisualizerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view isn't used. The activity tracks whether the list is open.
     */
    @Override
    public void doClick(View view) {
        this.activity.doOpenListSong();
    }
}
