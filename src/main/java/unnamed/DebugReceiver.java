package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridefen.ads.utils.YeLog;

/**
 * Receives the "com.pridefen.ads.Debug" broadcast that DebugReceiverRegistrar registers it for,
 * and switches the SDK's debug log on or off with each one.
 */
public final class DebugReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        YeLog.debug = !YeLog.debug;
        YeLog.i("DebugSwitchReceiver >> debug " + YeLog.debug);
    }
}
