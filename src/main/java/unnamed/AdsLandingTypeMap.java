/*
 * Builds a table, filled once when the class initialises, from AdsVO.LANDING_TYPE ordinals to the
 * fixed numbers 1 to 5, so switches can branch on numbers that do not shift if the enum is
 * reordered.
 */
package unnamed;

import com.pridefen.ads.vo.AdsVO;

// Maps each landing type to its case index in switch statements.
public final class AdsLandingTypeMap {
    /**
     * Indexed by ordinal; any constant not set below keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$pridefen$ads$vo$AdsVO$LANDING_TYPE = new int[AdsVO.LANDING_TYPE.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time skips
        // only its own entry.
        try {
            $SwitchMap$com$pridefen$ads$vo$AdsVO$LANDING_TYPE[AdsVO.LANDING_TYPE.GOOGLE_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pridefen$ads$vo$AdsVO$LANDING_TYPE[AdsVO.LANDING_TYPE.OUT_BROWSER_OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pridefen$ads$vo$AdsVO$LANDING_TYPE[AdsVO.LANDING_TYPE.INNER_WEBVIEW_OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pridefen$ads$vo$AdsVO$LANDING_TYPE[AdsVO.LANDING_TYPE.SUB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pridefen$ads$vo$AdsVO$LANDING_TYPE[AdsVO.LANDING_TYPE.DEEP_LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
