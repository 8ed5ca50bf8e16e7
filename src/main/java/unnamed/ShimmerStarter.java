package unnamed;

import android.animation.ValueAnimator;

import com.caldelix.visualizer.volumebooster.view.sm.ShimmerTextView;

/**
 * Turns a ShimmerTextView's shimmer on and sweeps it across the view's width again and again.
 */
public class ShimmerStarter {

    public void start(final ShimmerTextView view) {
        view.setShimmering(true);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setProgress(animation.getAnimatedFraction() * view.getWidth());
            }
        });
        animator.start();
    }
}
