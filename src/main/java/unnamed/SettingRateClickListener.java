/*
 * Sends a tap on the rate entry to SettingActivity.doRate. The debouncing base class drops repeat
 * taps inside one debounce window, so a quick double tap starts the rating flow only once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.SettingActivity;
import com.caldelix.visualizer.volumebooster.SettingActivity_ViewBinding;

public class SettingRateClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    public SettingRateClickListener(SettingActivity_ViewBinding binding,
            SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view isn't passed on, and doRate takes no arguments.
     */
    @Override
    public void doClick(View view) {
        this.activity.doRate();
    }
}
