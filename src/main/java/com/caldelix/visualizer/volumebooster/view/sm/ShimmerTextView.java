package com.caldelix.visualizer.volumebooster.view.sm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.Shimmer;

/**
 * A TextView whose text a light band sweeps across while shimmering is on (see ShimmerStarter).
 */
public class ShimmerTextView extends TextView {
    private final Shimmer shimmer;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shimmer = new Shimmer(this, getPaint());
        shimmer.setStartColor(getCurrentTextColor());
        shimmer.setEndColor(Color.WHITE);
    }

    public float getProgress() {
        return shimmer.getProgress();
    }

    public void setProgress(float progress) {
        shimmer.setProgress(progress);
    }

    public void setShimmering(boolean shimmering) {
        shimmer.setEnabled(shimmering);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shimmer.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        shimmer.applyTranslation();
        super.onDraw(canvas);
    }
}
