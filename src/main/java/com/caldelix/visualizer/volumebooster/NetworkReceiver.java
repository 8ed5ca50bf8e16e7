/*
 * On any broadcast, once is_remove_count_shortcut is set and more than four hours have passed
 * since time_out_app, this calls ShortcutHelper.applyCount with 1 and clears the flag.
 */
package com.caldelix.visualizer.volumebooster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SettingsStore;
import unnamed.ShortcutHelper;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final SettingsStore settingsStore = SettingsStore.getInstance(context);
        if (settingsStore.getBoolean("is_remove_count_shortcut", false)) {
            // If time_out_app is missing, it defaults to now, so the difference is about 0 ms and
            // nothing happens.
            final long time = System.currentTimeMillis() - settingsStore.getLong("time_out_app", System.currentTimeMillis());
            // 60*60*1000*4 = 14,400,000 ms, which is four hours and fits in an int.
            if (time > (60 * 60 * 1000 * 4)) {
                ShortcutHelper.applyCount(context.getApplicationContext(), 1);
                settingsStore.putBoolean("is_remove_count_shortcut", false);
            }
        }

    }

}
