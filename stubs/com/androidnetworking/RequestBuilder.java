// Part of the Fast Android Networking replacement: one request (method, URL, query parameters,
// headers, optional byte body, tag) and the ways to send it. Listeners are called on the main
// thread; a URL that can't be parsed reaches the listener as an error.
package com.androidnetworking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestBuilder {
    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private final List<String[]> query = new ArrayList<>();
    private final Headers.Builder headers = new Headers.Builder();
    private byte[] body;
    private Object tag;
    private int maxWidth;
    private int maxHeight;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    RequestBuilder(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** A header without a name or a value (e.g. an unset system property) is not sent. */
    public RequestBuilder addHeader(String name, String value) {
        if (name != null && value != null) headers.add(name, value);
        return this;
    }

    /** A query parameter of the URL, for GET and POST alike. */
    public RequestBuilder addParameter(String name, String value) {
        query.add(new String[]{name, value});
        return this;
    }

    /** OkHttp sends in order, so every request is sent as soon as it can be. */
    public RequestBuilder setPriority(RequestPriority priority) {
        return this;
    }

    public RequestBuilder setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public RequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public RequestBuilder setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public RequestBuilder setBitmapConfig(Bitmap.Config config) {
        this.bitmapConfig = config;
        return this;
    }

    public RequestBuilder build() {
        return this;
    }

    public void getAsResponse(final ResponseListener listener) {
        send(new Answer() {
            @Override
            public void onResponse(Response response) {
                deliver(() -> listener.onResponse(response));
            }

            @Override
            public void onError(ANError error) {
                deliver(() -> listener.onError(error));
            }
        });
    }

    /** Parses a successful response's JSON body into {@code type} with Gson. */
    public <T> void getAsObject(final Class<T> type, final ParsedResponseListener<T> listener) {
        send(new Answer() {
            @Override
            public void onResponse(Response response) {
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        onError(new ANError(response.code(), text));
                        return;
                    }
                    T parsed = new Gson().fromJson(text, type);
                    deliver(() -> listener.onResponse(response, parsed));
                } catch (Exception e) {
                    onError(new ANError(e));
                }
            }

            @Override
            public void onError(ANError error) {
                deliver(() -> listener.onError(error));
            }
        });
    }

    /** Decodes the image and scales it down to fit the maximum width and height, if set. */
    public void getAsBitmap(final BitmapListener listener) {
        send(new Answer() {
            @Override
            public void onResponse(Response response) {
                try {
                    byte[] bytes = response.body().bytes();
                    if (!response.isSuccessful()) {
                        onError(new ANError(response.code(), new String(bytes)));
                        return;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = bitmapConfig;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    if (bitmap == null) throw new IOException("not an image");
                    float scale = Math.min(maxWidth > 0 ? (float) maxWidth / bitmap.getWidth() : 1f,
                            maxHeight > 0 ? (float) maxHeight / bitmap.getHeight() : 1f);
                    Bitmap result = scale >= 1f ? bitmap : Bitmap.createScaledBitmap(bitmap,
                            Math.max(1, Math.round(bitmap.getWidth() * scale)),
                            Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                    deliver(() -> listener.onResponse(result));
                } catch (Exception e) {
                    onError(new ANError(e));
                }
            }

            @Override
            public void onError(ANError error) {
                deliver(() -> listener.onError(error));
            }
        });
    }

    private interface Answer {
        void onResponse(Response response);

        void onError(ANError error);
    }

    private void send(final Answer answer) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            answer.onError(new ANError(new IOException("bad URL: " + url)));
            return;
        }
        HttpUrl.Builder withQuery = parsed.newBuilder();
        for (String[] parameter : query) {
            withQuery.addQueryParameter(parameter[0], parameter[1]);
        }
        RequestBody requestBody = body != null
                ? RequestBody.create(body, MediaType.parse("application/octet-stream"))
                : "POST".equals(method) ? RequestBody.create(new byte[0], null) : null;
        Request request = new Request.Builder().url(withQuery.build()).headers(headers.build())
                .method(method, requestBody).tag(tag).build();
        NetworkClient.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) answer.onError(new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!call.isCanceled()) answer.onResponse(response);
            }
        });
    }

    private static void deliver(Runnable runnable) {
        mainThread.post(runnable);
    }
}
