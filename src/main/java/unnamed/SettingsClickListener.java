package unnamed;

import android.view.View;

import com.caldelix.visualizer.volumebooster.MainActivity;

/**
 * The settings view of the main screen opens the settings screen, like the settings menu entry.
 */
public class SettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openSetting();
    }
}
