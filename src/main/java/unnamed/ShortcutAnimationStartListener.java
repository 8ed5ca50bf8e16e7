/*
 * Makes the animation overlay visible when the first grow animator starts.
 * ShortcutAnimationEndListener hides it again once the shrink phase ends. Both listeners reach the
 * activity through the shared runnable.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

class ShortcutAnimationStartListener extends ShortcutAnimatorListener {
        final ShortcutAnimationRunnable runnable;

        ShortcutAnimationStartListener(ShortcutAnimationRunnable runnable ) {
            super(runnable.activity);
            this.runnable = runnable;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            this.runnable.activity.layoutAnim.setVisibility(View.VISIBLE);
        }
    }
