/*
 * Shared constants for the ad SDK: server scheme, host and path segments used by AdRequest and
 * AdX, the preference file name and cache keys, and action names for LocalBroadcastManager events
 * of interstitials and the app wall.
 */
package com.soldarel.app;

public class Constant {

    public static final String ADX_SCHEME = "https";
    public static final String ADX_HOST = "api.example";
    public static final String ADX_PATH = "adx";
    public static final String ADX_PATH_SINGLE = "single";
    public static final String ADX_PATH_MULTIPLE = "multiple";
    public static final String ADX_PATH_APPWALL = "appwall";
    /**
     * Twelve hours in milliseconds: 1000 * 60 * 60 * 12 = 43,200,000, which fits in int before it
     * is widened to long.
     */
    public static final long ADX_APP_EXPIRED_TIME = 1000 * 60 * 60 * 12;
    public static final String ADX_PREF_NAME = "adx_pref_name";

    /**
     * Key prefixes ending in an underscore, meant to be completed per tab.
     */
    public static final String ADX_APP_WALL_TAB_CACHE = "adx_app_wall_tab_cache_";
    public static final String ADX_APP_WALL_TAB_CACHE_TIME = "adx_app_wall_tab_cache_time_";

    /**
     * 展示前3个热门应用
     */
    public static final long ADX_APP_WALL_FEATURE_NUMBER = 3;

    /**
     * Written by AdXDecompressTask; the time key drives the 300-second check in AdX.initAppWallAd.
     */
    public static final String ADX_APP_WALL_CACHE = "adx_app_wall_cache";
    public static final String ADX_APP_WALL_CACHE_TIME = "adx_app_wall_cache_time";

    public static final String ACTION_INTERSTITIAL_SHOW = "com.soldarel.app.interstitial.show";
    public static final String ACTION_INTERSTITIAL_DISMISS = "com.soldarel.app.interstitial.dismiss";
    public static final String ACTION_INTERSTITIAL_CLICK = "com.soldarel.app.interstitial.click";

    public static final String ACTION_APP_WALL_SHOW = "com.soldarel.app.appwall.show";
    public static final String ACTION_APP_WALL_DISMISS = "com.soldarel.app.appwall.dismiss";
    public static final String ACTION_APP_WALL_CLICK = "com.soldarel.app.appwall.click";
    public static final String ACTION_APP_WALL_FAIL = "com.soldarel.app.appwall.fail";
}
