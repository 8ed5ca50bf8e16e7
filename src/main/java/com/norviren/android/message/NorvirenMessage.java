package com.norviren.android.message;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A push message with a payload for the notification processor, or, when that blocks it, for
 * the deep-link processor. The stored record of the message is deleted once it is handled.
 */
public final class NorvirenMessage extends GenericMessage implements MessageCallback {
    /** The payload's key is hidden with the package's other strings: blank here, so the payload is empty. */
    private static final String PAYLOAD_KEY = null;
    private JSONObject payload;

    public NorvirenMessage(Context context, Map<String, String> data) {
        super(context, data);
    }

    @Override
    public void onMessageReceived() {
        try {
            payload = new JSONObject(msgData.optString(PAYLOAD_KEY, "{}"));
        } catch (JSONException e) {
            onError();
            return;
        }
        if (!isEnabled()) {
            saveMessage();
            return;
        }
        NotificationBlockProcessor processor = new NotificationBlockProcessor(context, payload);
        processor.setListener(this);
        processor.process();
    }

    @Override
    public void onError() {
        saveMessage();
    }

    @Override
    public void onSuccess() {
        saveMessage();
    }

    @Override
    public void onBlock() {
        new DeepLinkPayloadProcessor(context, payload).process();
        saveMessage();
    }
}
