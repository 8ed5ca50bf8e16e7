// Part of the Fast Android Networking replacement: hears the raw OkHttp response (any status),
// or the error when no response came.
package com.androidnetworking;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public interface ResponseListener {
    void onResponse(Response response);

    void onError(ANError error);
}
