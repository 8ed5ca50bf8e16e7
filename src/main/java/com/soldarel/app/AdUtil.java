/*
 * Static helpers for showing ads: filling the referrer into an ad's target URL, sizing images to a
 * third of the screen width, checking installed packages and network state, and opening a URL in
 * the Play Store app. openMarket relies on isInstalledPackage to choose between two store package
 * names, and returns without doing anything when neither is installed or the url is empty.
 */
package com.soldarel.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public final class AdUtil {

    /**
     * 获取广告的跳转地址
     * @param adMessage 广告返回的信息
     * @return 填入 referrer 后的跳转地址, 出错时返回 null
     */
    public static String getAdTarget(Context context, AdResponse.Message adMessage) {
        try {
            // The utm query string is URL-encoded as a whole, so its & and = survive inside the
            // target's own query; a null target throws here and the method returns null.
            return adMessage.target.replace("<referrer_data>", URLEncoder
                    .encode(String.format("utm_source=%s&utm_campaign=adx&utm_medium=inapp", context.getPackageName()),
                            "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 屏幕宽度减去边距后三等分, 再减去内边距
     */
    public static int getImageSize(Context context, float cardViewPaddingHorizontal, float cardViewPadding) {
        int screen = context.getApplicationContext()
                .getResources()
                .getDisplayMetrics().widthPixels;

        // Example: a screen 1080 px wide with 48 px horizontal padding and 8 px inner padding
        // gives (1080 - 48) / 3 - 8 = 336.
        return (int) (((screen - cardViewPaddingHorizontal) / 3.0F) - cardViewPadding);
    }

    /**
     * 是否已安装此应用程序
     * @param packageName 包名
     * @return 是否已安装
     */
    public static boolean isInstalledPackage(String packageName, Context context) {
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages uninstalled with their data kept; an
            // unknown package raises NameNotFoundException, which is reported as false.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (info != null) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm == null){
            return false;
        }else{
            // Any network in the CONNECTED state counts, whatever its type.
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if(infos != null){
                for (NetworkInfo info : infos){
                    if(info.getState() == NetworkInfo.State.CONNECTED){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 打开google 商店
     */
    public static void openMarket(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String googleMarketName;
        // The Play Store package is tried first, then the older market package name.
        if (isInstalledPackage("com.android.vending", context)) {
            googleMarketName = "com.android.vending";
        } else if (isInstalledPackage("com.google.market", context)) {
            googleMarketName = "com.google.market";
        } else {
            return;
        }

        // Targeting the store's URL handler activity directly opens the link inside the store
        // instead of a browser or chooser; a failed launch is caught below.
        intent.setClassName(googleMarketName, "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
