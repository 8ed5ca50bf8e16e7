package unnamed;

import android.animation.AnimatorListenerAdapter;

import com.caldelix.visualizer.volumebooster.ShortcutActivity;

/**
 * Base of the shortcut screen's animation listeners, holding the screen.
 */
class ShortcutAnimatorListener extends AnimatorListenerAdapter {
    final ShortcutActivity activity;

    ShortcutAnimatorListener(ShortcutActivity activity) {
        this.activity = activity;
    }
}
