// Stand-in for Firebase's app options: the sender id, read from the app's string resource
// gcm_defaultSenderId when the app has one, else none.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private final String gcmSenderId;

    private FirebaseOptions(String gcmSenderId) {
        this.gcmSenderId = gcmSenderId;
    }

    static FirebaseOptions fromResources(Context context) {
        int id = context.getResources().getIdentifier("gcm_defaultSenderId", "string", context.getPackageName());
        return new FirebaseOptions(id == 0 ? null : context.getString(id));
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
