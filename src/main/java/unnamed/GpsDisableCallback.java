/*
 * Ad-info callback that calls finish(false) on the TimeoutTimer it was given once ad info is
 * ready.
 */
package unnamed;

import com.pridefen.ads.utils.TimeoutTimer;
import com.pridefen.ads.utils.gp.GpsHelper;

public final class GpsDisableCallback implements GpsHelper.AdInfoCallback {
    final TimeoutTimer gpsController;

    public GpsDisableCallback(TimeoutTimer gpsController) {
        this.gpsController = gpsController;
    }

    @Override
    public final void onAdInfoReady() {
        gpsController.finish(false);
    }
}
