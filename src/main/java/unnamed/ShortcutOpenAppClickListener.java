/*
 * Sends a tap on the open-app control to ShortcutActivity.openApp. The debouncing base class drops
 * repeat taps inside one debounce window, so one double tap opens the app once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.ShortcutActivity;
import com.caldelix.visualizer.volumebooster.ShortcutActivity_ViewBinding;

public class ShortcutOpenAppClickListener
        extends DebouncingOnClickListener {
    final ShortcutActivity_ViewBinding binding;

    final ShortcutActivity activity;

    public ShortcutOpenAppClickListener(ShortcutActivity_ViewBinding binding,
            ShortcutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * This is one of three listeners that all call openApp, one for each view that can open the
     * app.
     */
    @Override
    public void doClick(View view) {
        this.activity.openApp();
    }
}
