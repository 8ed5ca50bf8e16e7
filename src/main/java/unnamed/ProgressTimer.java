package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs its task on the main thread once a second between start() and stop().
 */
public class ProgressTimer {
    private static final long INTERVAL_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public void setTask(Runnable task) {
        this.task = task;
    }

    /**
     * Runs the task now and then every second; a second start does not add a second run.
     */
    public void start() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
