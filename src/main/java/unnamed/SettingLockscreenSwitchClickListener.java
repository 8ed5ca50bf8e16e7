/*
 * Sends a tap on the lockscreen switch to SettingActivity.onClickFuncLockscreenSwitch. Toggling
 * the switch is left to the activity. The debouncing base class drops a repeat tap in the same
 * window, so one quick double tap can't flip the switch twice.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.SettingActivity;
import com.caldelix.visualizer.volumebooster.SettingActivity_ViewBinding;

public class SettingLockscreenSwitchClickListener
        extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    public SettingLockscreenSwitchClickListener(SettingActivity_ViewBinding binding,
            SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The clicked view is ignored, and the activity reads the switch state itself.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickFuncLockscreenSwitch();
    }
}
