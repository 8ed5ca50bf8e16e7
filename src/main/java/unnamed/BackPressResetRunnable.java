package unnamed;

import com.caldelix.visualizer.volumebooster.MainActivity;

/**
 * Ends the double-press window of MainActivity.onBackPressed: the next back press only shows the
 * hint again.
 */
public class BackPressResetRunnable implements Runnable {
    final MainActivity activity;

    public BackPressResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
