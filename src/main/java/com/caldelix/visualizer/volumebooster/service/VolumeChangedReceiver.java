/*
 * On each volume change, asks MyHandlerService to update its mode notification and tells the mode
 * screen to refresh through a local broadcast.
 */
package com.caldelix.visualizer.volumebooster.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.caldelix.visualizer.volumebooster.MyHandlerService;
import com.caldelix.visualizer.volumebooster.fragment.FragmentMode;

public class VolumeChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // From Android O onward, a background app may not start a plain service, so
            // startForegroundService is used on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, MyHandlerService.class).setAction("com.caldelix.visualizer.volumebooster.service.ACTION_ENABLE_MODE_NOTIFY"));
            } else {
                context.startService(new Intent(context, MyHandlerService.class).setAction("com.caldelix.visualizer.volumebooster.service.ACTION_ENABLE_MODE_NOTIFY"));
            }
            // The local broadcast stays inside the app and reaches receivers registered for the
            // fragment.mode.update action.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(context, FragmentMode.ModeReceiver.class).setAction("fragment.mode.update"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
