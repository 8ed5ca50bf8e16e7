package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.caldelix.visualizer.volumebooster.MainActivity;

/**
 * Permission results of MainActivity: the visualizer opens once RECORD_AUDIO is granted, which its
 * FFT needs, as VisualizerHelper does for the result screen.
 */
public final class MainPermissionHelper {
    private static final int REQUEST_OPEN_VISUALIZER = 0;

    private static final String PERMISSION = Manifest.permission.RECORD_AUDIO;

    /**
     * Denied shows the app-settings notice; denied for good offers the way to the settings.
     */
    public static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_OPEN_VISUALIZER) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.openVisualizer();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION)) {
            target.showMicrophoneNeeded();
        } else {
            target.showMicrophoneSettings();
        }
    }
}
