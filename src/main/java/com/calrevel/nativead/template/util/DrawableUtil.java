package com.calrevel.nativead.template.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class DrawableUtil {

    /**
     * A rounded background of the given ARGB colour that turns darker while pressed. The corner
     * radius is in pixels.
     */
    public static Drawable makeSelector(int color, int cornerRadius) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;

        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, makeShape(Color.HSVToColor(Color.alpha(color), hsv), cornerRadius));
        selector.addState(new int[]{}, makeShape(color, cornerRadius));
        return selector;
    }

    private static GradientDrawable makeShape(int color, int cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(cornerRadius);
        return shape;
    }
}
