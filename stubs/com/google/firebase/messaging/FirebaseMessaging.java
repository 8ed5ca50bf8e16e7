// Stand-in for Firebase Cloud Messaging's topic API: keeps the set of subscribed topics in
// memory. No messaging server is reached, so no topic message ever arrives.
package com.google.firebase.messaging;

import java.util.Set;
import java.util.TreeSet;

public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = new TreeSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public synchronized void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public synchronized void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }
}
