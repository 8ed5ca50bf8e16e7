/*
 * Draws a row of page dots centred in the view, plus one filled dot whose horizontal place follows
 * a fractional page position. Attributes give the dot radius, spacing and colours. layoutDots
 * turns the view size and page count into dot centres, and it reruns on each size change and on
 * setPageCount. Each draw paints every dot in the inactive colour inside an offscreen layer, then
 * paints the active dot with SRC_ATOP, so it colours only pixels the dots already cover.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.caldelix.visualizer.volumebooster.R;

public class FragmentIndicator extends View {
    /**
     * Shared by all instances and read only once; 0 means it has not been fetched yet.
     */
    private static float density;
    private int dotSpacing;
    private int dotRadius;
    private int dotStep;
    private int span;
    private int centerX;
    private float centerY;
    private int activeColor;
    private int inactiveColor;
    private PointF dots[];
    private PorterDuffXfermode xferMode;
    private int startX;
    private int viewWidth;
    private int viewHeight;
    private Paint activePaint;
    private Paint inactivePaint;
    private int pageCount;
    private float indicatorPosition;

    public FragmentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        readAttributes(context, attrs);
        initPaints(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.FragmentIndicator);

        dotSpacing = attributes.getDimensionPixelOffset(R.styleable.FragmentIndicator_indicatorDotSpacing,
                dpToPx(context, 10));
        dotRadius = attributes.getDimensionPixelOffset(R.styleable.FragmentIndicator_indicatorRadius,
                dpToPx(context, 5));

        activeColor = attributes
                .getColor(R.styleable.FragmentIndicator_indicatorActiveColor, Color.WHITE);
        inactiveColor = attributes
                .getColor(R.styleable.FragmentIndicator_indicatorUnselectedColor, ContextCompat.getColor(context, R.color.indicator_inactive));
        // The page count is not read from attributes. It starts at 2 until setPageCount changes
        // it.
        pageCount = 2;

        attributes.recycle();
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5
        // + 0.5 = 8 px.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        if (density == 0) {
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager)
                        context.getSystemService(Context.WINDOW_SERVICE);

                windowManager.getDefaultDisplay().getMetrics(metrics);

                density = metrics.density;
            } catch (Exception e) {
                density = 1;
            }
        }
        return density;
    }

    private void initPaints(Context context) {
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(activeColor);

        xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(inactiveColor);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // If this runs before the first size change, the dots are laid out around x = 0 with
        // height 0 until onSizeChanged places them again. A negative count throws
        // NegativeArraySizeException when the array is made.
        layoutDots(viewWidth, viewHeight);
    }

    public void setIndicatorPosition(float indicatorPosition) {
        // The position is measured in dots: 0 centres the active dot on the first dot, 1 on the
        // second, and 0.5 halfway between them. postInvalidate allows this to be called off the UI
        // thread.
        this.indicatorPosition = indicatorPosition;
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        layoutDots(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawContent(canvas);
    }

    private void drawContent(Canvas canvas) {

        // Drawing into a separate layer limits SRC_ATOP to the dots drawn in this pass, so the
        // active dot never blends with whatever lies behind the view.
        final int savedCount = canvas.saveLayer(0, 0, viewWidth,
                viewHeight, null,
                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        drawDots(canvas);
        drawActiveDot(canvas);

        canvas.restoreToCount(savedCount);
    }

    private void drawDots(Canvas canvas) {
        for (PointF dot : dots) {
            canvas.drawCircle(dot.x, dot.y, dotRadius, inactivePaint);
        }
    }

    private void drawActiveDot(Canvas canvas) {
        // The transfer mode is set only for this circle and cleared right after, so the next
        // frame's inactive dots use normal blending. The active dot shows only where it overlaps a
        // dot already drawn.
        activePaint.setXfermode(xferMode);
        canvas.drawCircle(startX + indicatorPosition * dotStep, centerY,
                dotRadius, activePaint);
        activePaint.setXfermode(null);
    }

    private void layoutDots(int w, int h) {

        viewWidth = w;
        viewHeight = h;

        // Worked example: radius 10 px and spacing 20 px give a dotStep of 40. With 2 pages the
        // span is 40, and at width 400 centerX is 200, so startX is 180 and the dots sit at 180
        // and 220.
        centerX = w / 2;
        // The integer division happens before widening to float, so an odd height of 101 gives 50,
        // not 50.5.
        centerY = h / 2;
        dotStep = dotRadius * 2 + dotSpacing;
        span = dotStep * (pageCount - 1);
        startX = centerX - span / 2;
        dots = new PointF[pageCount];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new PointF(startX + dotStep * i, centerY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
