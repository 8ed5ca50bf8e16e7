package com.calrevel.nativead.template.option;

/**
 * Text options plus a button background and corner. Both are -1 when their builder setters were
 * never called.
 */
public class CTAButtonOptions extends TextViewOptions {
    private int backgroundColor;
    private int corner;

    protected CTAButtonOptions(CTAButtonOptions$Builder builder) {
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
}
