// Part of the Fast Android Networking replacement: hears the response with its JSON body parsed
// into an object, or the error.
package com.androidnetworking;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public interface ParsedResponseListener<T> {
    void onResponse(Response response, T parsed);

    void onError(ANError error);
}
