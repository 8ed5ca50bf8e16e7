/*
 * Sends a tap on the close control to ShortcutActivity.doClose. The debouncing base class drops
 * the extra taps of a quick burst, so the close handler runs only once per debounce window.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.ShortcutActivity;
import com.caldelix.visualizer.volumebooster.ShortcutActivity_ViewBinding;

public class ShortcutCloseClickListener
        extends DebouncingOnClickListener {
    final ShortcutActivity_ViewBinding binding;

    final ShortcutActivity activity;

    public ShortcutCloseClickListener(ShortcutActivity_ViewBinding binding,
            ShortcutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is ignored. Closing is left to the activity.
     */
    @Override
    public void doClick(View view) {
        this.activity.doClose();
    }
}
