/*
 * Sends a tap on the notification widget container to
 * SettingActivity.onClickWidgetNotificationContainer. Because of the debouncing base class, a
 * burst of taps inside one debounce window gives one call, not several.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.SettingActivity;
import com.caldelix.visualizer.volumebooster.SettingActivity_ViewBinding;

public class SettingNotificationContainerClickListener
        extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    public SettingNotificationContainerClickListener(SettingActivity_ViewBinding binding,
            SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * This listener covers the container row. The switch inside it has its own listener,
     * SettingNotificationSwitchClickListener.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickWidgetNotificationContainer();
    }
}
