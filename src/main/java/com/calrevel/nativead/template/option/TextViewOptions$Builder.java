package com.calrevel.nativead.template.option;

import com.calrevel.nativead.TextStyle;

public class TextViewOptions$Builder {
    boolean textAllCaps = false;
    /**
     * Colour and size default to -1, and style defaults to NORMAL, when their setters are not
     * called. A colour of -1 is opaque white.
     */
    int textColor = -1;
    int textSize = -1;
    TextStyle textStyle = TextStyle.NORMAL;

    public TextViewOptions build() {
        return new TextViewOptions(this);
    }

    public TextViewOptions$Builder setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        return this;
    }

    public TextViewOptions$Builder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextViewOptions$Builder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TextViewOptions$Builder setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
        return this;
    }
}
