// Stand-in for Firebase Instance ID: a random id for this process. No token server is reached,
// so there is no token: getToken() is null and asking a sender for one fails.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String id = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return null;
    }

    public String getToken(String senderId, String scope) throws IOException {
        throw new IOException("no Firebase token server in this build");
    }
}
