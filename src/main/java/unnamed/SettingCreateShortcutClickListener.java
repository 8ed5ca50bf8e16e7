/*
 * Sends a tap on the create-shortcut setting to SettingActivity.createShortcut. The debouncing
 * base class drops repeat taps that arrive within one debounce window, which keeps a double tap
 * from running the shortcut request twice.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.SettingActivity;
import com.caldelix.visualizer.volumebooster.SettingActivity_ViewBinding;

public class SettingCreateShortcutClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    /**
     * Both references are set once here and never reassigned.
     */
    public SettingCreateShortcutClickListener(SettingActivity_ViewBinding binding,
            SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.createShortcut();
    }
}
