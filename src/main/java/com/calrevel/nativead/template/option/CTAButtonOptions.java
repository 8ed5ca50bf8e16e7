/*
 * Extends text styling options with a background color and a corner value for a call-to-action
 * button. Its Builder inherits the text fields from the text-options builder and re-declares the
 * four text setters so chained calls keep returning this subtype. The build method hands the
 * builder to the constructor, which lets the parent copy the text values before it copies corner
 * and background color.
 */
package com.calrevel.nativead.template.option;

import com.calrevel.nativead.TextStyle;

public class CTAButtonOptions extends TextViewOptions {
    private int backgroundColor;
    private int corner;

    protected CTAButtonOptions(CTAButtonOptions.Builder builder) {
        super(builder);
        corner = builder.corner;
        backgroundColor = builder.backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getCorner() {
        return corner;
    }

    public static class Builder extends TextViewOptions.Builder {
        /**
         * Both new fields default to -1, like the color and size defaults of the parent builder;
         * no code here gives -1 a meaning.
         */
        int backgroundColor = -1;
        int corner = -1;

        @Override
        public CTAButtonOptions build() {
            return new CTAButtonOptions(this);
        }

        public CTAButtonOptions.Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public CTAButtonOptions.Builder setCorner(int corner) {
            this.corner = corner;
            return this;
        }

        @Override
        public CTAButtonOptions.Builder setTextAllCaps(boolean textAllCaps) {
            super.setTextAllCaps(textAllCaps);
            return this;
        }

        @Override
        public CTAButtonOptions.Builder setTextColor(int textColor) {
            super.setTextColor(textColor);
            return this;
        }

        @Override
        public CTAButtonOptions.Builder setTextSize(int textSize) {
            super.setTextSize(textSize);
            return this;
        }

        @Override
        public CTAButtonOptions.Builder setTextStyle(TextStyle textStyle) {
            super.setTextStyle(textStyle);
            return this;
        }
    }
}
