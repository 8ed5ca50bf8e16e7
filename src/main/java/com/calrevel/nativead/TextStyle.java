package com.calrevel.nativead;

/**
 * Text styles of the ad views. The ordinals equal Typeface.NORMAL, BOLD and ITALIC and the
 * mna_*_style attribute values, so the order must stay.
 */
public enum TextStyle {
    NORMAL,
    BOLD,
    ITALIC
}
