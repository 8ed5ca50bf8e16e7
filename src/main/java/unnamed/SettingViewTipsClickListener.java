/*
 * Sends a tap on the tips entry to SettingActivity.viewTips. The debouncing base class drops the
 * extra taps of a quick burst, so the tips are shown once per debounce window.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.SettingActivity;
import com.caldelix.visualizer.volumebooster.SettingActivity_ViewBinding;

public class SettingViewTipsClickListener
        extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    public SettingViewTipsClickListener(SettingActivity_ViewBinding binding,
            SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view argument is ignored. Only the stored activity is used.
     */
    @Override
    public void doClick(View view) {
        this.activity.viewTips();
    }
}
