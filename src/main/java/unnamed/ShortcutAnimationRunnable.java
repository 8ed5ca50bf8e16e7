/*
 * Builds and starts the boost animation on the shortcut screen. The boost icon, its border and its
 * light grow from nothing to 1.25x, the light spins, and then all three shrink back to nothing.
 * The start and end listeners attached here show the overlay and then hide it again. The end
 * listener also decides whether the boost runs.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.caldelix.visualizer.volumebooster.ShortcutActivity;

public class ShortcutAnimationRunnable implements Runnable {
        final ShortcutActivity activity;

        public ShortcutAnimationRunnable(ShortcutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Keyframes 0, 1 and 1.25 are spread evenly over 1000 ms. The view reaches full size
            // halfway through and overshoots to 1.25x at the end. Every grow animator below uses
            // the same pattern.
            ObjectAnimator growBoostX = ObjectAnimator.ofFloat(this.activity.mBoost , "scaleX" , new float[]{
                    0 , 1 , 1.25f
            });
            growBoostX.setDuration(1000);
            ObjectAnimator growBoostY = ObjectAnimator.ofFloat(this.activity.mBoost , "scaleY" , new float[]{
                    0 , 1 , 1.25f
            });
            growBoostY.setDuration(1000);
            ObjectAnimator growBorderX = ObjectAnimator.ofFloat(this.activity.mViewBorder , "scaleX" , new float[]{
                    0 , 1 , 1.25f
            }).setDuration(1000);
            ObjectAnimator growBorderY = ObjectAnimator.ofFloat(this.activity.mViewBorder , "scaleY" , new float[]{
                    0 , 1 , 1.25f
            }).setDuration(1000);
            ObjectAnimator growLightX = ObjectAnimator.ofFloat(this.activity.mBoostLight , "scaleX" , new float[]{
                    0 , 1 , 1.25f
            }).setDuration(1000);
            ObjectAnimator growLightY = ObjectAnimator.ofFloat(this.activity.mBoostLight , "scaleY" , new float[]{
                    0 , 1 , 1.25f
            }).setDuration(1000);
            // 0 to 3600 degrees is ten full turns in each 2000 ms pass. With one repeat it runs
            // twice, for 20 turns in 4000 ms. Because 3600 is a multiple of 360, the RESTART jump
            // back to 0 can't be seen.
            ObjectAnimator light = ObjectAnimator.ofFloat(this.activity.mBoostLight , "rotation" , new float[]{
                    0 , 3600
            });
            light.setDuration(2000);
            light.setRepeatCount(1);
            light.setRepeatMode(ValueAnimator.RESTART);
            // The shrink animators mirror the grow keyframes, going 1.25 to 1 to 0. All three
            // views end at scale 0 and stay there once the set finishes.
            ObjectAnimator shrinkBoostX = ObjectAnimator.ofFloat(this.activity.mBoost , "scaleX" , new float[]{
                    1.25f , 1 , 0
            }).setDuration(1000);
            ObjectAnimator shrinkBoostY = ObjectAnimator.ofFloat(this.activity.mBoost , "scaleY" , new float[]{
                    1.25f , 1 , 0
            }).setDuration(1000);
            ObjectAnimator shrinkLightX = ObjectAnimator.ofFloat(this.activity.mBoostLight , "scaleX" , new float[]{
                    1.25f , 1 , 0
            }).setDuration(1000);
            ObjectAnimator shrinkLightY = ObjectAnimator.ofFloat(this.activity.mBoostLight , "scaleY" , new float[]{
                    1.25f , 1 , 0
            }).setDuration(1000);
            ObjectAnimator shrinkBorderX = ObjectAnimator.ofFloat(this.activity.mViewBorder , "scaleX" , new float[]{
                    1.25f , 1 , 0
            }).setDuration(1000);
            ObjectAnimator shrinkBorderY = ObjectAnimator.ofFloat(this.activity.mViewBorder , "scaleY" , new float[]{
                    1.25f , 1 , 0
            }).setDuration(1000);
            // This is hooked on growBoostX because that animator starts the grow group, and the
            // other grow animators start with it.
            growBoostX.addListener(new ShortcutAnimationStartListener(this));
            // This is hooked on shrinkBorderY. All six shrink animators share 1000 ms and start
            // together, so when it ends the whole sequence has ended.
            shrinkBorderY.addListener(new ShortcutAnimationEndListener(this));
            // playTogether makes the six grow animators start at the same moment. The next call
            // does the same for the six shrink animators.
            ShortcutActivity.getBoostAnimator(this.activity).playTogether(growBoostX , growBoostY , growLightX , growLightY , growBorderX , growBorderY);
            ShortcutActivity.getBoostAnimator(this.activity).playTogether(shrinkBoostX , shrinkBoostY , shrinkLightX , shrinkLightY , shrinkBorderX , shrinkBorderY);
            // grow, spin the light, then shrink
            ShortcutActivity.getBoostAnimator(this.activity).playSequentially(growBoostX , light , shrinkBoostX);
            // In the chained order, the grow group takes 1000 ms and the light takes 4000 ms.
            // Shrink therefore starts at 5000 ms, and the end listener fires at about 6000 ms.
            ShortcutActivity.getBoostAnimator(this.activity).start();
        }
    }
