// Stand-in for the CloudTech/YeahMobi ad SDK's GpsHelper (com.pridefen.ads.utils.gp): keeps the advertising id
// info it was given and reads the id from it.
package com.pridefen.ads.utils.gp;

import android.os.Handler;
import android.os.Looper;

import com.pridefen.ads.utils.ReflectUtils;

public final class GpsHelper {

    public interface AdInfoCallback {
        void onAdInfoReady();
    }

    private static Object adInfo;

    public static void setAdInfo(Object info) {
        adInfo = info;
    }

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** The id of the info that was set, or "" when there is none. */
    public static String getAdvertisingId() {
        if (adInfo == null) {
            return "";
        }
        try {
            return String.valueOf(ReflectUtils.newMethod(adInfo, "getId").execute());
        } catch (Exception e) {
            return "";
        }
    }
}
