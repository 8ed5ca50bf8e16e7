package com.calrevel.splashad;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Small builders for the splash's logo and slogan animations.
 */
public final class SplashAnimatorUtils {

    public static Animator of(View view, PropertyValuesHolder... values) {
        return ObjectAnimator.ofPropertyValuesHolder(view, values);
    }

    public static Animator of(View view, TimeInterpolator interpolator, PropertyValuesHolder... values) {
        Animator animator = of(view, values);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static PropertyValuesHolder ofAlpha(float... values) {
        return PropertyValuesHolder.ofFloat(View.ALPHA, values);
    }

    public static PropertyValuesHolder ofTranslationY(float... values) {
        return PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, values);
    }

    public static Animator together(TimeInterpolator interpolator, Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setInterpolator(interpolator);
        return set;
    }

    public static Animator getAnimatorWithDelay(Animator animator, long delay) {
        animator.setStartDelay(delay);
        return animator;
    }
}
