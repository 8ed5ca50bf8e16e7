// Stand-in for Firebase Cloud Messaging's message: a data message (its key/value data and the
// time it was sent). Notification payloads are not modelled, so getNotification is null.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final long sentTime;

    public RemoteMessage(Map<String, String> data, long sentTime) {
        this.data = data;
        this.sentTime = sentTime;
    }

    public Map<String, String> getData() {
        return data;
    }

    public long getSentTime() {
        return sentTime;
    }

    public Notification getNotification() {
        return null;
    }

    public static class Notification {
    }
}
