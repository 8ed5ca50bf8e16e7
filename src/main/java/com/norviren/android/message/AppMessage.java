package com.norviren.android.message;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.Map;

/**
 * A push message for the app itself: its data goes to the app as a local broadcast whose action
 * is the app's package name.
 */
public final class AppMessage extends GenericMessage {
    private final Map<String, String> data;

    public AppMessage(Context context, Map<String, String> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    public void onMessageReceived() {
        Intent intent = new Intent(context.getPackageName());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        saveMessage();
    }
}
