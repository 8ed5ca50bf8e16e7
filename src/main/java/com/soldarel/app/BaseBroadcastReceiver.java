/*
 * Base for receivers that use the app-local LocalBroadcastManager: subclasses supply the
 * IntentFilter, register records the context it uses, and unregister uses that context and then
 * clears it, so unregister does nothing before register. The static broadcastAction helpers send
 * an intent for an action, one of them with a message extra, and log and return instead when
 * context or action is null.
 */
package com.soldarel.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.soldarel.app.helper.Log;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    @Nullable
    private Context context;

    public abstract @NonNull
    IntentFilter getIntentFilter();

    /**
     * The receiver passed in is registered, not necessarily this object, but the filter always
     * comes from this object's getIntentFilter.
     */
    public void register(@NonNull BroadcastReceiver receiver, Context context) {
        this.context = context;
        LocalBroadcastManager.getInstance(this.context)
                .registerReceiver(receiver, getIntentFilter());
    }

    public void unregister(@Nullable BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            context = null;
        }
    }

    public static void broadcastAction(final Context context, final String tag, final String action) {
        if (context == null) {
            Log.e(tag, "context cannot be null");
            return;
        } else if (action == null) {
            Log.e(tag, "action cannot be null");
            return;
        }

        final Intent broadCastIntent = new Intent(action);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadCastIntent);
    }

    public static void broadcastAction(final Context context, final String tag, final String action, final String errorMessage) {
        if (context == null) {
            Log.e(tag, "context cannot be null");
            return;
        } else if (action == null) {
            Log.e(tag, "action cannot be null");
            return;
        }

        final Intent broadcastIntent = new Intent(action);
        // Receivers read the message from the K_MESSAGE extra; a null errorMessage is sent as a
        // null extra.
        broadcastIntent.putExtra("K_MESSAGE", errorMessage);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

}
