/*
 * Sends a tap on the notification switch to SettingActivity.onClickWidgetNotificationSwitch. The
 * debouncing base class lets through only the first tap of a quick burst, so the switch handler
 * runs once per debounce window.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.SettingActivity;
import com.caldelix.visualizer.volumebooster.SettingActivity_ViewBinding;

public class SettingNotificationSwitchClickListener
        extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    public SettingNotificationSwitchClickListener(SettingActivity_ViewBinding binding,
            SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * This is separate from the container listener, so each target reaches its own activity
     * handler.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickWidgetNotificationSwitch();
    }
}
