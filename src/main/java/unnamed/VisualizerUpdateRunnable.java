/*
 * Calls VisualizerActivity.refreshProgress for its activity each time it runs. Whoever schedules
 * it decides how often the progress updates.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.VisualizerActivity;

public class VisualizerUpdateRunnable implements Runnable {
    final VisualizerActivity activity;

    public VisualizerUpdateRunnable(VisualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VisualizerActivity.refreshProgress(this.activity);
    }
}
