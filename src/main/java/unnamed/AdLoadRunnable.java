package unnamed;

import com.caldelix.visualizer.volumebooster.ResultActivity;

/**
 * Loads the result screen's second native ad.
 */
public class AdLoadRunnable implements Runnable {
    final ResultActivity activity;

    public AdLoadRunnable(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ResultActivity.loadSecondAd(this.activity);
    }
}
