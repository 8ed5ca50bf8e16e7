/*
 * Fetches update metadata over HTTP and reports the result to a listener supplied at construction.
 * `fetchUpdateInfo` issues an asynchronous GET whose JSON body is parsed into `UpdateAppInfo`. The
 * parsed result or the error comes back to this object's `onResponse` or `onError`. Those
 * callbacks turn it into `onFetched` with an update flag, or into `onError` with a code and
 * message.
 */
package com.norvarix.http;

import android.content.Context;

import com.androidnetworking.NetworkClient;
import com.androidnetworking.ParsedResponseListener;
import com.androidnetworking.RequestPriority;
import com.androidnetworking.error.ANError;
import com.norvarix.market.UpdateAppUtil;
import com.norvarix.model.UpdateAppInfo;

import okhttp3.Response;

/**
 * Default Update Request Service
 */

public class DefaultAsynHttpManager extends AsyncHttpManager implements ParsedResponseListener<UpdateAppInfo> {
    /**
     * Tag attached to every update request, so the networking library can identify these requests.
     */
    public static final String REQUEST_TAG = "REQ_UPDATE_APP_INFO";

    public DefaultAsynHttpManager(Context context, AsyncUpdateRequestListener<UpdateAppInfo> listener) {
        super(context, listener);

        try {
            // Initialisation failures are only printed, so construction never throws.
            NetworkClient.init(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void fetchUpdateInfo(String endPoint) {
        // Sends the device's default `http.agent` string as User-Agent and passes `this` as the
        // parse listener, so results arrive in `onResponse` or `onError` below.
        NetworkClient.get(endPoint)
                .addHeader("User-Agent", System.getProperty("http.agent"))
                .setPriority(RequestPriority.HIGH)
                .setTag(DefaultAsynHttpManager.REQUEST_TAG)
                .build()
                .getAsObject(UpdateAppInfo.class, DefaultAsynHttpManager.this);
    }

    @Override
    public void onError(ANError error) {
        //callback
        listener.onError(error.getErrorCode(), error.getErrorDetail());
    }

    @Override
    public void onResponse(Response response, UpdateAppInfo responseInfo) {
        int statusCode = response.code(); // get response http code
        if (statusCode == 200) {
            // An update is needed only when the installed version code is strictly lower:
            // installed 41 against 42 gives true, and 42 against 42 gives false.
            boolean isNeedUpdate = UpdateAppUtil.getClientVersionCode(context) < responseInfo.getVersion();

            //callback
            listener.onFetched(responseInfo, isNeedUpdate);
        } else {
            //callback
            listener.onError(statusCode, "Can't fetch update info.");
        }
    }
}
