/*
 * Sends a tap on the policy entry to SettingActivity.readPolicy. The debouncing base class drops
 * repeat taps inside one debounce window, so a double tap opens the policy only once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.SettingActivity;
import com.caldelix.visualizer.volumebooster.SettingActivity_ViewBinding;

public class SettingReadPolicyClickListener
        extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    public SettingReadPolicyClickListener(SettingActivity_ViewBinding binding,
            SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The activity does all the work, and this listener holds no state of its own.
     */
    @Override
    public void doClick(View view) {
        this.activity.readPolicy();
    }
}
