/*
 * Runs when the shrink phase of the boost animation ends. It hides the animation overlay, shows
 * the root layout with the display icon, and then either shows the no-boost message or starts the
 * boost.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.audiofx.engine.AudioFX;
import com.caldelix.visualizer.volumebooster.R;
import com.caldelix.visualizer.volumebooster.ShortcutActivity;

class ShortcutAnimationEndListener extends ShortcutAnimatorListener {
        final ShortcutAnimationRunnable runnable;

        ShortcutAnimationEndListener(ShortcutAnimationRunnable runnable ) {
            super(runnable.activity);
            this.runnable = runnable;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // This swaps the overlay for the regular layout. ShortcutAnimationStartListener made
            // layoutAnim visible when the grow phase began.
            this.runnable.activity.layoutAnim.setVisibility(View.GONE);
            this.runnable.activity.mLayoutRoot.setVisibility(View.VISIBLE);
            this.runnable.activity.mBoost.setImageResource(R.drawable.ic_display);
            // after the first run there is nothing to boost when every stream is already at max volume
            if (!SettingsStore.getInstance(this.runnable.activity).getBoolean("KEY_IS_FIRTS" , true) && AudioFX.isAllStreamMaxVolume()) {
                // This branch runs only when the stored flag is false and every stream is at max.
                // A missing key defaults to true and skips it.
                this.runnable.activity.mTextBoostSuccess.setVisibility(View.GONE);
                this.runnable.activity.mTextNoBoost.setVisibility(View.VISIBLE);
                return;
            }
            // Otherwise the boost starts. That happens on a first run, and also whenever some
            // stream is below its maximum volume.
            ShortcutActivity.startBoostSound(this.runnable.activity);
        }
    }
