/*
 * Draws chartData as a smooth line through evenly spaced points, treating each value as a
 * percentage of the padded height. Each segment is a cubic Bézier whose control points lean toward
 * the neighbouring points, with indices clamped at the ends.
 */
package com.caldelix.visualizer.volumebooster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.caldelix.visualizer.volumebooster.R;

/**
 * Used for drawing curve.
 */
public class LineChart extends View {
    private static final int[] niceSteps = {1, 2, 5};
    private float[] chartData;

    private Paint linePaint = new Paint();
    private Path linePath = new Path();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Spreads indices over the padded width: 5 values on 400 px give x = 0, 100, 200, 300, 400
     * plus the left padding.
     */
    private float indexToX(float idx) {
        float chartWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float xPos = idx / (chartData.length - 1) * chartWidth + getPaddingLeft();
        return xPos;
    }

    private int clampIndex(int idx) {
        if (idx > chartData.length - 1) return (chartData.length - 1);
        if (idx < 0) return (0);
        return idx;
    }

    /**
     * 100 maps to the top and 0 to the bottom: height 200 with no padding puts 25 at y = 150.
     */
    private float valueToY(float val) {
        float chartHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float possibleY = (chartHeight - (val / 100 * chartHeight)) + getPaddingTop();
        return possibleY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (chartData == null || chartData.length <= 0) return;
        linePath.reset();
        float x, y, futureX, futureY;
        linePath.moveTo(indexToX(0), valueToY(chartData[0]));
        int i = 0;
        while (i < chartData.length - 1) {
            x = indexToX(i);
            y = valueToY(chartData[i]);
            futureX = indexToX(i + 1);
            futureY = valueToY(chartData[clampIndex(i + 1)]);
            float x1, y1, x2, y2;
            // Control points move 0.15 of the gap between the previous and next points, and
            // between this point and the one after next, so the slope at each point follows its
            // neighbours; clamping reuses the end points at the edges.
            x1 = x + 0.15f * (futureX - indexToX(clampIndex(i - 1)));
            y1 = y + 0.15f * (futureY - valueToY(chartData[clampIndex(i - 1)]));
            x2 = futureX - 0.15f * (indexToX(clampIndex(i + 2)) - x);
            y2 = futureY - 0.15f * (valueToY(chartData[clampIndex(i + 2)]) - y);
            linePath.cubicTo(x1, y1, x2, y2, futureX, futureY);
            canvas.drawPath(linePath, this.linePaint);
            i += 1;
        }
    }

    public void setChartData(float[] chartData) {
        // Keeps a copy, so later changes to the caller's array do not show until it is set again.
        this.chartData = chartData.clone();
        invalidate();
    }

    public void setLineColor(int lineColor) {
        // Only the paint changes; the new colour appears on the next draw.
        if (linePaint != null) {
            linePaint.setColor(lineColor);
        }
    }
}
