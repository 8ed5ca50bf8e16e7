/*
 * Builds request addresses for the ad server from the AdX singleton's context and options, adding
 * the language, package name, devKey, version code and version name as parameters.
 * createUriBuilder returns a Uri.Builder that callers extend with more path segments, as
 * AdX.initAppWallAd does. createUrl appends the same parameters as a raw query string to a base
 * URL the caller gives. Both return null when any step throws, for example when getOptions rejects
 * a missing devKey or the package lookup fails.
 */
package com.soldarel.app;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.Locale;

public class AdRequest {

    /**
     * 创建 AdX 请求的 Uri.Builder
     * @return Uri.Builder, 出错时返回 null
     */
    public static Uri.Builder createUriBuilder(@NonNull AdX adX) {
        try {
            PackageInfo packageInfo = adX.getContext().getPackageManager()
                    .getPackageInfo(adX.getContext().getPackageName(), 0);
            // Only the lowercased language code of the default locale is sent, such as "en",
            // without the region.
            String lang = Locale.getDefault().getLanguage().toLowerCase();
            String app_id = adX.getContext().getPackageName();
            String devKey = adX.getOptions().getDevKey();

            // The properties adx.scheme and adx.host point the requests at another server, e.g. a local one.
            return new Uri.Builder().scheme(System.getProperty("adx.scheme", Constant.ADX_SCHEME))
                    .encodedAuthority(System.getProperty("adx.host", Constant.ADX_HOST))
                    .path(Constant.ADX_PATH)
                    .appendQueryParameter("lang", lang)
                    .appendQueryParameter("app_id", app_id)
                    .appendQueryParameter("devkey", devKey)
                    .appendQueryParameter("ver", String.valueOf(packageInfo.versionCode))
                    .appendQueryParameter("ver_name", String.valueOf(packageInfo.versionName));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static StringBuilder createUrl(AdX adX, String url) {
        StringBuilder urlBuilder = new StringBuilder(url);
        try {
            PackageInfo packageInfo = adX.getContext().getPackageManager()
                    .getPackageInfo(adX.getContext().getPackageName(), 0);
            String lang = Locale.getDefault().getLanguage().toLowerCase();
            String app_id = adX.getContext().getPackageName();
            String devKey = adX.getOptions().getDevKey();

            // Values are appended without URL encoding, unlike appendQueryParameter above, which
            // encodes them; a url that already has a query would get a second "?".
            return urlBuilder.append("?app_id=")
                    .append(app_id)
                    .append("&devkey=")
                    .append(devKey)
                    .append("&ver=")
                    .append(packageInfo.versionCode)
                    .append("&ver_name=")
                    .append(packageInfo.versionName)
                    .append("&lang=")
                    .append(lang);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
