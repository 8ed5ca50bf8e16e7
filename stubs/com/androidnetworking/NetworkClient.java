// Small replacement for Fast Android Networking (com.androidnetworking, not served): builds
// requests and sends them through OkHttp. Answers come back on the main thread.
package com.androidnetworking;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class NetworkClient {
    private static OkHttpClient client = new OkHttpClient();

    private NetworkClient() {
    }

    /** Gives the client a 10 MB HTTP cache in the app's cache folder (once). */
    public static synchronized void init(Context context) {
        if (client.cache() != null) return;
        client = client.newBuilder()
                .cache(new Cache(new File(context.getCacheDir(), "http"), 10L * 1024 * 1024))
                .build();
    }

    public static RequestBuilder get(String url) {
        return new RequestBuilder("GET", url);
    }

    public static RequestBuilder post(String url) {
        return new RequestBuilder("POST", url);
    }

    /** Cancels the waiting and running requests made with this tag; their listeners hear nothing. */
    public static void cancel(Object tag) {
        for (Call call : client().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    static synchronized OkHttpClient client() {
        return client;
    }
}
