/*
 * Builds an impression url from a base url plus query parameters and passes it to
 * HttpRequester.executeAsync with an EmptyHttpListener.
 */
package com.pridefen.ads.external;

import com.pridefen.ads.core.RequestHolder;
import com.pridefen.ads.utils.ContextHolder;
import com.pridefen.ads.utils.HttpRequester;
import com.pridefen.ads.utils.Utils;
import com.pridefen.ads.utils.YeLog;
import com.pridefen.ads.utils.gp.GpsHelper;

import java.util.Map;

import unnamed.EmptyHttpListener;

public final class ExternalLogger {

    static void sendLog(String url, Map<String, String> map, RequestHolder requestHolder) {
        // These three keys are written into the caller's map, overwriting any values it already
        // held under them.
        map.put("gaid", GpsHelper.getAdvertisingId());
        map.put("android_id", Utils.getAndroidId(ContextHolder.getGlobalAppContext()));
        map.put("slot_id", requestHolder.getSlotId());

        StringBuilder urlBuilder = new StringBuilder(url);
        // the last argument tells whether the url still needs a '?' before the parameters
        Utils.appendQueryParams(urlBuilder, map, url.indexOf("?") <= 0);
        String urlString = urlBuilder.toString();
        YeLog.d("ExternalLoggerHelper::" + urlString);
        HttpRequester.executeAsync(urlString, new EmptyHttpListener(null));
    }
}
