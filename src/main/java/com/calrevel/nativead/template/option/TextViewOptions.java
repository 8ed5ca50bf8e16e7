/*
 * Carries text styling for a view: style, color, size and an all-caps flag. The nested Builder
 * starts from NORMAL style, -1 color, -1 size and caps off, and its chained setters replace those
 * values. The protected constructor copies them, so subclasses such as CTAButtonOptions reuse the
 * same copy step through super.
 */
package com.calrevel.nativead.template.option;

import android.content.Context;

import com.calrevel.nativead.TextStyle;

public class TextViewOptions {
    protected Context context;
    private boolean textAllCaps;
    private int textColor;
    private int textSize;
    private TextStyle textStyle;

    /**
     * No value is checked, so a null style passed to setTextStyle is stored and returned by
     * getTextStyle as is.
     */
    protected TextViewOptions(TextViewOptions.Builder builder) {
        textStyle = builder.textStyle;
        textColor = builder.textColor;
        textAllCaps = builder.textAllCaps;
        textSize = builder.textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }

    public boolean isTextAllCaps() {
        return textAllCaps;
    }

    public static class Builder {
        boolean textAllCaps = false;
        int textColor = -1;
        int textSize = -1;
        TextStyle textStyle = TextStyle.NORMAL;

        public TextViewOptions build() {
            return new TextViewOptions(this);
        }

        public TextViewOptions.Builder setTextAllCaps(boolean textAllCaps) {
            this.textAllCaps = textAllCaps;
            return this;
        }

        public TextViewOptions.Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TextViewOptions.Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public TextViewOptions.Builder setTextStyle(TextStyle textStyle) {
            this.textStyle = textStyle;
            return this;
        }
    }
}
