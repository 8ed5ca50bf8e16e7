package com.caldelix.visualizer.volumebooster.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The square board that GameActivity fills with rows of tiles: as tall as it is wide.
 */
public class MLinearLayout extends LinearLayout {

    public MLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
