package com.norvarix.market;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.norvarix.display.ViewDisplay;
import com.norvarix.display.ViewDisplayType;
import com.norvarix.display.dialog.AbstractDialog;
import com.norvarix.display.notification.UpdateAppNotification;
import com.norvarix.http.AsyncHttpManager;
import com.norvarix.http.AsyncUpdateRequestListener;
import com.norvarix.http.DefaultAsynHttpManager;
import com.norvarix.model.UpdateAppInfo;

import java.util.Date;
import java.util.Random;

import com.androidnetworking.NetworkClient;

import unnamed.AppUpdateListener;

/**
 * App Updater
 */

public final class CustomAppUpdater extends AbstractUpdateAppManager {
    /**
     * Read by AppUpdateListener through getListener.
     */
    private AsyncUpdateRequestListener<UpdateAppInfo> listener;
    private ViewDisplay display;
    /**
     * Separate from the base class field set by setAsyncHttpManager; requestUpdate reads only this
     * one.
     */
    private AsyncHttpManager httpManager = null;
    private AsyncHttpManager createdHttpManager = null;
    private boolean createdForManual;
    private ViewDisplayType displayType = ViewDisplayType.ALERT_DIALOG;   // default is dialog
    private int notificationId = 0;
    private String devKey;
    private UpdateAppInfo updateInfo;
    private boolean hideIfNoUpdates = false;

    public CustomAppUpdater(@NonNull Context context) {
        super(context);
    }

    // accessors used by AppUpdateListener
    public static AsyncUpdateRequestListener getListener(CustomAppUpdater updater) {
        return updater.listener;
    }

    public static UpdateAppInfo setUpdateInfo(CustomAppUpdater updater, UpdateAppInfo updateInfo) {
        updater.updateInfo = updateInfo;
        return updateInfo;
    }

    public static void displayUpdate(CustomAppUpdater updater, boolean allowCancelable, boolean updateAvailable) {
        updater.showUpdate(allowCancelable, updateAvailable);
    }

    @Override
    public String buildApiEndPoint() {
        return super.buildApiEndPoint() + "&devkey=" + devKey;
    }

    @Override
    protected String devkey() {
        return devKey;
    }

    public CustomAppUpdater disableFastUpdate() {
        enableFastUpdate = false;
        return this;
    }

    public CustomAppUpdater dontShowIfNoUpdates() {
        hideIfNoUpdates = true;
        return this;
    }

    /**
     * Runs as a non-manual request, so the background service may start.
     */
    public void forceUpdate() {
        requestUpdate(false);
    }

    protected int generateAppNotificationId() {
        // Yields 100 to 9999 inclusive.
        return new Random().nextInt(9900) + 100;
    }

    /**
     * Nothing happens until updateInfo is set. The view is configured before the hideIfNoUpdates
     * check, so a hidden result with no update still updates the view's state.
     */
    private void showUpdate(boolean allowCancelable, boolean updateAvailable) {
        if (updateInfo != null) {
            if (display == null) {
                return;
            }

            if (context == null) {
                return;
            }

            //Process
            if (displayType == ViewDisplayType.ALERT_DIALOG) {
                // display must be an AbstractDialog here, or an UpdateAppNotification below, or
                // the cast fails.
                processUpdateWithDialog(allowCancelable, updateInfo);
            } else if (displayType == ViewDisplayType.NOTIFICATION) {
                processUpdateWithNotification(allowCancelable, updateInfo);
            }

            //check flag
            //an available update is always shown
            if (!updateAvailable) {
                //no update, check flag
                if (hideIfNoUpdates) {
                    //if this flag = true, not show view
                    return;
                }
            }

            //display update view
            if (context instanceof Activity) {
                //if activity
                if (((Activity) context).isFinishing()) {
                    //if activity is finishing
                    //reject
                    reject(context);
                } else {
                    //can display
                    display.display();
                }
            } else {
                //not activity case
                if (displayType == ViewDisplayType.NOTIFICATION) {
                    // A non-Activity context can only show notifications; any failure cancels the
                    // pending request.
                    try {
                        display.display();
                    } catch (Exception ex) {
                        reject(context);
                    }
                } else {
                    logError("Not Activity, only support Context");
                }

            }
        }
    }

    /**
     * Reject and cancel pending request
     */
    public static void reject(Context context) {
        Log.i("AppUpdater", "Canceling requests....");

        // The context argument is not used; cancellation is by tag only.
        NetworkClient.cancel(DefaultAsynHttpManager.REQUEST_TAG);
    }

    protected void processUpdateWithDialog(boolean allowCancelable, UpdateAppInfo updateInfo) {
        AbstractDialog dl = (AbstractDialog) display;
        dl.setCancelable(allowCancelable);
        dl.withUpdateInfo(updateInfo);
    }

    protected void processUpdateWithNotification(boolean allowCancelable, UpdateAppInfo updateInfo) {
        UpdateAppNotification noti = (UpdateAppNotification) this.display;

        //build
        noti.forceUpdate(!allowCancelable);
        noti.withUpdateInfo(updateInfo);
        // Id order is withNotificationId, then the stored id, then a new random id that is stored
        // so later notifications replace the same one.
        if (notificationId == 0) {
            if (updatePref.contains(PREF_KEY_NOTI_ID)) {
                // The random default only applies if the key disappears between contains and
                // getInt.
                notificationId = updatePref.getInt(PREF_KEY_NOTI_ID, generateAppNotificationId());
            } else {
                notificationId = generateAppNotificationId();
                updatePref.edit().putInt(PREF_KEY_NOTI_ID, notificationId).apply();
            }
        }

        noti.withNotifyId(notificationId);
    }

    /**
     * Manual requests pass fast=false to the service setup. The request time is saved before
     * fetching, and the service re-init check measures elapsed time from it.
     */
    private void requestUpdate(boolean isManual) {
        // Null only after withDisplayType(null).
        if (displayType == null) {
            logError("View Display must be specified.");
            return;
        }

        //init service
        initCheckUpdateService(!isManual);

        //init http manager
        if (httpManager == null || (httpManager == createdHttpManager && createdForManual != isManual)) {
            // The listener captures isManual; a created manager is rebuilt when the manual flag
            // changes.
            httpManager = new DefaultAsynHttpManager(context, new AppUpdateListener(this, isManual));
            createdHttpManager = httpManager;
            createdForManual = isManual;
        }

        //update date time
        setLastRequest(new Date().getTime());

        //execute
        httpManager.fetchUpdateInfo(buildApiEndPoint());
    }

    @Override
    public void update() {
        requestUpdate(true);
    }

    public CustomAppUpdater withAsyncHttpManager(@Nullable AsyncHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public CustomAppUpdater withDevKey(@NonNull String devkey) {
        this.devKey = devkey;

        updatePref.edit().putString("dev_key", devkey).apply();

        return this;
    }

    public CustomAppUpdater withDisplay(ViewDisplay display) {
        this.display = display;
        return this;
    }

    public CustomAppUpdater withDisplayType(ViewDisplayType type) {
        displayType = type;

        return this;
    }

    public CustomAppUpdater withFastUpdateTimeInterval(int intervalTime, int timeType) {
        // Read by initCheckUpdateService on the next request, not applied immediately.
        updatePref.edit().putInt("interval", intervalTime).apply();
        updatePref.edit().putInt("time_unit", timeType).apply();

        return this;
    }

    public CustomAppUpdater withListener(AsyncUpdateRequestListener<UpdateAppInfo> listener) {
        this.listener = listener;

        return this;
    }

    public CustomAppUpdater withNotificationId(int notificationId) {
        // Call withDisplayType(NOTIFICATION) first. Ids below 1 become a random id from 100 to
        // 9999.
        if (displayType != ViewDisplayType.NOTIFICATION) {
            throw new RuntimeException("Only set if AlertType is Notification");
        } else {
            this.notificationId = notificationId < 1 ? generateAppNotificationId() : notificationId;
            return this;
        }
    }
}
