package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.caldelix.visualizer.volumebooster.ResultActivity;

/**
 * Opens the visualizer from the result screen once RECORD_AUDIO is granted, which its FFT needs.
 */
public final class VisualizerHelper {
    private static final int REQUEST_ENABLE_VISUALIZER = 0;

    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    public static void enableVisualizerWithPermissionCheck(ResultActivity target) {
        if (ContextCompat.checkSelfPermission(target, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            target.enableVisualizer();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_ENABLE_VISUALIZER);
        }
    }

    /**
     * Denied shows the app-settings notice; denied for good offers the way to the settings.
     */
    public static void onRequestPermissionsResult(ResultActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_ENABLE_VISUALIZER) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.enableVisualizer();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSIONS[0])) {
            target.showMicrophoneNeeded();
        } else {
            target.showMicrophoneSettings();
        }
    }
}
