/*
 * Names the splash kinds by labels equal to their constant names and maps stored text back to a
 * constant.
 */
package unnamed;

public enum SplashType {
    ICON("ICON"),
    TEXT("TEXT"),
    INTERSTITIAL("INTERSTITIAL");

    private String label;

    SplashType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        return getLabel();
    }

    public static SplashType fromLabel(String label) {
        for (SplashType splashType : SplashType.values()) {
            // Matching ignores case, so "interstitial" gives INTERSTITIAL; a null label matches
            // nothing and ends at ICON.
            if (splashType.getLabel().equalsIgnoreCase(label)) {
                return splashType;
            }
        }
        // Unknown labels fall back to ICON
        return ICON;
    }
}
