/*
 * Sends a tap on a second open-app control to ShortcutActivity.openApp. The debouncing base class
 * drops repeat taps inside one debounce window, so the app opens once per burst.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.ShortcutActivity;
import com.caldelix.visualizer.volumebooster.ShortcutActivity_ViewBinding;

public class ShortcutOpenAppSecondClickListener
        extends DebouncingOnClickListener {
    final ShortcutActivity_ViewBinding binding;

    final ShortcutActivity activity;

    public ShortcutOpenAppSecondClickListener(ShortcutActivity_ViewBinding binding,
            ShortcutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * This behaves the same as ShortcutOpenAppClickListener. Only the view it is bound to is
     * different.
     */
    @Override
    public void doClick(View view) {
        this.activity.openApp();
    }
}
