package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldelix.visualizer.volumebooster.LockScreenActivity;

/**
 * Without an activity (registered at run time with the app's receivers): the screen going off
 * brings up the lock screen while its setting is on. With the lock screen's activity: the screen
 * coming on starts its clock, shimmer and ad.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    final LockScreenActivity activity;

    public ScreenStateReceiver() {
        this(null);
    }

    public ScreenStateReceiver(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity != null) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                LockScreenActivity.startLockScreenOf(activity);
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                && SettingsStore.getInstance(context).getBoolean("setting_func_lock_screen_enable", true)) {
            context.startActivity(new Intent(context, LockScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
