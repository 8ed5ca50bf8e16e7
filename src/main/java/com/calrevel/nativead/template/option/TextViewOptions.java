package com.calrevel.nativead.template.option;

import android.content.Context;

import com.calrevel.nativead.TextStyle;

/**
 * Text styling values read from a builder. The constructor never assigns context, so it stays null
 * unless a subclass sets it.
 */
public class TextViewOptions {
    protected Context context;
    private boolean textAllCaps;
    private int textColor;
    private int textSize;
    private TextStyle textStyle;

    protected TextViewOptions(TextViewOptions$Builder builder) {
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
}
