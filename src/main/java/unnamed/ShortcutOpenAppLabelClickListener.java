/*
 * Sends a tap on the open-app label to ShortcutActivity.openApp, the same action as the other
 * open-app listeners. The debouncing base class lets only the first tap of a quick burst through.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.ShortcutActivity;
import com.caldelix.visualizer.volumebooster.ShortcutActivity_ViewBinding;

public class ShortcutOpenAppLabelClickListener
        extends DebouncingOnClickListener {
    final ShortcutActivity_ViewBinding binding;

    final ShortcutActivity activity;

    public ShortcutOpenAppLabelClickListener(ShortcutActivity_ViewBinding binding,
            ShortcutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view isn't passed on, so openApp can't tell which view was tapped.
     */
    @Override
    public void doClick(View view) {
        this.activity.openApp();
    }
}
