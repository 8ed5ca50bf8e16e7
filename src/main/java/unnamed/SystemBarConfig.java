package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The sizes and placement of the system bars that SystemBarTint covers, read from the platform's
 * dimensions. SystemBarTint asks for a bar's size only when the window draws behind that bar.
 */
class SystemBarConfig {
    private final Resources res;

    SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
        this.res = activity.getResources();
    }

    private int platformDimen(String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    boolean hasNavigationBar() {
        // "qemu.hw.mainkeys" 1 means hardware keys, 0 forces a navigation bar.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return "0".equals(SystemBarTint.sNavBarOverride)
                || (!"1".equals(SystemBarTint.sNavBarOverride) && id > 0 && res.getBoolean(id));
    }

    boolean isNavigationAtBottom() {
        return res.getConfiguration().smallestScreenWidthDp >= 600
                || res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    int getStatusBarHeight() {
        return platformDimen("status_bar_height");
    }

    int getNavBarHeight() {
        return platformDimen(res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? "navigation_bar_height" : "navigation_bar_height_landscape");
    }

    int getNavBarWidth() {
        return platformDimen("navigation_bar_width");
    }
}
