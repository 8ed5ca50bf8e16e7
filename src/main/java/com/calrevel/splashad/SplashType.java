package com.calrevel.splashad;

/**
 * How the splash ad ends: a close icon, a skip-ad text, or an interstitial instead of the native
 * ad. The values are the labels the app's remote config gives (ICON, TEXT, INTERSTITIAL).
 */
public enum SplashType {
    CLOSE("ICON"),
    SKIP_AD("TEXT"),
    INTERSTITIAL("INTERSTITIAL");

    private final String value;

    SplashType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches a value, ignoring case; anything else gives SKIP_AD, never null.
     */
    public static SplashType getType(String type) {
        for (SplashType splashType : values()) {
            if (splashType.value.equalsIgnoreCase(type)) {
                return splashType;
            }
        }
        return SKIP_AD;
    }
}
