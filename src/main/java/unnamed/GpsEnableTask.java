/*
 * Runnable that calls finish(true) on its TimeoutTimer when run.
 */
package unnamed;

import com.pridefen.ads.utils.TimeoutTimer;

public final class GpsEnableTask implements Runnable {
    final TimeoutTimer gpsController;

    public GpsEnableTask(TimeoutTimer gpsController) {
        this.gpsController = gpsController;
    }

    @Override
    public final void run() {
        gpsController.finish(true);
    }
}
