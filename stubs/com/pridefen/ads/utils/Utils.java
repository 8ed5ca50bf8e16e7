// Stand-in for the CloudTech/YeahMobi ad SDK's Utils (com.pridefen.ads.utils): the helpers the code calls.
package com.pridefen.ads.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public final class Utils {

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Appends "k=v" pairs, URL-encoded and joined by '&', after a '?' when asked for, else after a '&'. */
    public static void appendQueryParams(StringBuilder url, Map<String, String> params, boolean addQuestionMark) {
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                if (addQuestionMark) {
                    url.append('?');
                } else if (url.length() > 0 && url.charAt(url.length() - 1) != '?' && url.charAt(url.length() - 1) != '&') {
                    url.append('&');
                }
                first = false;
            } else {
                url.append('&');
            }
            url.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
