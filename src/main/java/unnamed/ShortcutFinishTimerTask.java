/*
 * Closes the shortcut activity when a java.util.Timer fires this task.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.ShortcutActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ShortcutFinishTimerTask extends TimerTask {
        final ShortcutActivity activity;

        final Timer timer;

        public ShortcutFinishTimerTask(ShortcutActivity activity,
                Timer timer) {
            this.activity = activity;
            this.timer = timer;
        }

        @Override
        public void run() {
            // Cancelling first stops the timer from running this or any other scheduled task
            // again. finish is then called on the timer's own background thread, not on the UI
            // thread.
            this.timer.cancel();
            this.activity.finish();
        }
    }
