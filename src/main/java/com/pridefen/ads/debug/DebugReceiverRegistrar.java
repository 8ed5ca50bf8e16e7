/*
 * Registers one shared DebugReceiver for the "com.pridefen.ads.Debug" action on the given context.
 */
package com.pridefen.ads.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.pridefen.ads.utils.YeLog;

import unnamed.DebugReceiver;

public final class DebugReceiverRegistrar {
    private static BroadcastReceiver receiver = new DebugReceiver();
    private static boolean registered = false;

    public static void registerDebugReceiver(Context context) {
        // The static flag makes every call after the first return early, even with another
        // context, so the shared receiver is registered only once per process.
        if (registered) {
            return;
        } else {
            registered = true;
        }
        YeLog.i("DebugSwitchReceiver >> registerReceiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pridefen.ads.Debug");
        context.registerReceiver(receiver, filter);
    }
}
