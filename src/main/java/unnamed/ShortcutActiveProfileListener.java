/*
 * Implements ActivePresetSoundProfileListener for the shortcut screen. OnActiveSuccess has an
 * empty body, so a successful preset activation changes nothing on this screen.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.ShortcutActivity;
import com.caldelix.visualizer.volumebooster.listener.ActivePresetSoundProfileListener;

public class ShortcutActiveProfileListener implements ActivePresetSoundProfileListener {
    final ShortcutActivity activity;

    public ShortcutActiveProfileListener(ShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnActiveSuccess(int presetId) {

    }
}
