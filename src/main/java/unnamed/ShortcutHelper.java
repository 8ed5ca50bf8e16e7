package unnamed;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The launcher badge on the app icon, set and removed through ShortcutBadger.
 */
public class ShortcutHelper {

    public static boolean applyCount(Context context, int count) {
        return ShortcutBadger.applyCount(context, count);
    }

    public static boolean removeShortcutCount(Context context) {
        return ShortcutBadger.removeCount(context);
    }
}
