package com.norvarix.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norvarix.model.UpdateAppInfo;
import com.norvarix.service.UpdateAppService;

import java.util.Calendar;

/**
 * Version lookups, the background check's schedule and the store launch.
 */
public final class UpdateAppUtil {

    public static int getClientVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getClientVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * timeUnit is a Calendar field (SECOND, MINUTE, HOUR or DAY_OF_MONTH). No interval set means
     * one day.
     */
    public static int calculateIntervalSec(int interval, int timeUnit) {
        if (interval <= 0) {
            return 24 * 60 * 60;
        }
        switch (timeUnit) {
            case Calendar.SECOND:
                return interval;
            case Calendar.MINUTE:
                return interval * 60;
            case Calendar.DAY_OF_MONTH:
                return interval * 24 * 60 * 60;
            default:
                return interval * 60 * 60;
        }
    }

    public static void startUpdateService(Context context, String devKey, boolean fast, int interval, int timeUnit) {
        Bundle extras = new Bundle();
        extras.putString("dev_key", devKey);
        extras.putBoolean("fast", fast);
        extras.putInt("interval", interval);
        extras.putInt("time_unit", timeUnit);
        UpdateAppService.scheduleJob(context, extras);
    }

    public static boolean isUpdateAvailable(Context context, UpdateAppInfo info) {
        return info != null && getClientVersionCode(context) < info.getVersion();
    }

    public static String getAppLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void launchPlayStoreWithUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
