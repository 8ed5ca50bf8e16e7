/*
 * Shared base for update managers: it builds the update-check URL, stores the time of the last
 * request in private preferences, and decides when to restart the background update service.
 * Subclasses supply `devkey` and `update`, and they reach the network layer set through
 * `setAsyncHttpManager` via `getHttpManager`. Logging is emitted only for builds whose version
 * name marks them as develop or test builds.
 */
package com.norvarix.market;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.norvarix.http.AsyncHttpManager;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class AbstractUpdateAppManager {
    protected final String PREF_NAME = "playup-app-updater";
    protected final String PREF_KEY_NOTI_ID = "update_notify_id";
    protected final String PREF_KEY_LAST_REQ = "last_request";
    protected WeakReference<Context> contextWeakReference;
    protected Context context;
    protected SharedPreferences updatePref;
    protected boolean enableFastUpdate = true;
    private AsyncHttpManager httpManager;  //network service

    public AbstractUpdateAppManager(Context context) {
        contextWeakReference = new WeakReference<>(context);
        this.context = contextWeakReference.get();
        updatePref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True when the version name contains "develop" or "test"; any exception, such as a null name,
     * yields false and silences logging.
     */
    private boolean isDevelopVersion() {
        try {
            return getCurrentAppVersionName().contains("develop") || getCurrentAppVersionName().contains("test");
        } catch (Exception e) {
            //ignore
            return false;
        }
    }

    /**
     * For package `com.x`, version 42, name "1.2 beta" and language "en", the query is
     * `app_id=com.x&client_version=42&client_version_name=1.2%20beta&hl=en&ts=` followed by the
     * current millis. The timestamp makes every URL unique, and the system property replaces only
     * the server base.
     */
    protected String buildApiEndPoint() {
        //appid
        String packageName = "app_id=" + getPackageName();

        //version code
        String versionCode = "&client_version=" + getCurrentAppVersion();

        //version name
        String versionName = "&client_version_name=" + Uri.encode(getCurrentAppVersionName());

        //language
        String language = "&hl=" + Locale.getDefault().getLanguage();

        //timestamp
        String timestamp = "&ts=" + System.currentTimeMillis();

        //build; the setting "norvarix.update.server" points the check at another server
        return System.getProperty("norvarix.update.server", "https://market.updates.example") + "/latest?" + packageName + versionCode + versionName + language + timestamp;
    }

    /**
     * Key passed to the update service when it is started.
     */
    protected abstract String devkey();

    protected int getCurrentAppVersion() {
        return UpdateAppUtil.getClientVersionCode(context);
    }

    protected String getCurrentAppVersionName() {
        return UpdateAppUtil.getClientVersion(context);
    }

    public AsyncHttpManager getHttpManager() {
        return httpManager;
    }

    public long getLastRequest() {
        // Returns 0 when no request has been recorded yet.
        return updatePref.getLong(PREF_KEY_LAST_REQ, 0);
    }

    protected String getPackageName() {
        return context.getPackageName();
    }

    /**
     * Restarts the update service on first use, or when the last request is older than the stored
     * interval plus a 600-second grace period. For example, with an interval of 3600 seconds, a
     * request made 4300 s ago exceeds 4200 and triggers a restart. With no stored request, the
     * difference is the whole epoch time, so a restart always follows.
     */
    protected void initCheckUpdateService(boolean fast) {
        if (!enableFastUpdate) {
            return;
        }

        //init settings
        boolean isInit = updatePref.getBoolean("is_service_init", false);
        int interval = updatePref.getInt("interval", 0);
        int timeUnit = updatePref.getInt("time_unit", 10);
        int second = UpdateAppUtil.calculateIntervalSec(interval, timeUnit);

        long last = getLastRequest();
        long now = System.currentTimeMillis();
        long diff = now - last;

        //check max second out
        boolean isNeedReInit = TimeUnit.MILLISECONDS.toSeconds(diff) > (second + 10 * 60);

        if (!isInit || isNeedReInit) {
            // The init flag is written before the service starts, so a failed start is retried
            // only once the request age passes the threshold.
            updatePref.edit().putBoolean("is_service_init", true).apply();

            //start service
            UpdateAppUtil.startUpdateService(context, devkey(), fast, interval, timeUnit);
        }
    }

    public void log(String msg) {
        if (isDevelopVersion()) {
            Log.d("AppUpdater", msg);
        }
    }

    public void logError(String msg) {
        if (isDevelopVersion()) {
            Log.e("AppUpdater", msg);
        }
    }

    /**
     * Need implement this update method
     */
    public abstract void update();

    /**
     * The field is private, so subclasses reach it only through `getHttpManager`; it stays null
     * until this setter is called.
     */
    public void setAsyncHttpManager(AsyncHttpManager httpManager) {
        this.httpManager = httpManager;
    }

    protected void setLastRequest(long lastRequest) {
        // `apply` writes asynchronously; a read in the same process still sees the new value at
        // once.
        updatePref.edit().putLong(PREF_KEY_LAST_REQ, lastRequest).apply();
    }
}
