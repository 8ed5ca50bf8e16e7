/*
 * Builds and posts a system notification that offers an app update and opens the update URL when
 * tapped. Callers chain the `with…` setters and `forceUpdate`, then call `display`. `display` runs
 * `onInitNotification` to fill the shared `Notification.Builder` from those fields, falling back
 * to resources and the app's own label and icon. It posts only when the update info reports a
 * newer version, then logs an analytics event. The builder is kept across calls, so settings from
 * an earlier `display` stay on it.
 */
package com.norvarix.display.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvarix.display.ViewDisplay;
import com.soldarel.app.helper.ViewHelper;
import com.norvarix.market.FirebaseAnalytics;
import com.norvarix.market.UpdateAppUtil;
import com.norvarix.model.UpdateAppInfo;

import java.lang.ref.WeakReference;

/**
 * Notification Define
 */

public final class UpdateAppNotification implements ViewDisplay {
    /**
     * The context is held both weakly and as a plain field; every later call uses the plain field.
     */
    private WeakReference<Context> contextRef;
    private Context context;
    private Notification.Builder builder;
    private FirebaseAnalytics analytics;
    /**
     * Posting again with the same id replaces the earlier notification instead of adding a second
     * one.
     */
    private int notifyId = 200917;
    private int smallIcon;
    private int largeIcon;
    private String title;
    private String description;
    private String tickerText;
    private UpdateAppInfo updateInfo;
    private int color = 0;
    private boolean forced = false;
    private boolean updateAvailable = false;

    public UpdateAppNotification(Context context) {
        contextRef = new WeakReference<>(context);
        this.context = contextRef.get();
        builder = new Notification.Builder(context);
        analytics = FirebaseAnalytics.get(context);
    }

    /**
     * With no update info set, `updateAvailable` keeps its previous value, false on a fresh
     * instance, so nothing is posted.
     */
    @Override
    public void display() {
        onInitNotification();

        if (updateAvailable) {
            NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // `build()` exists from API 16; older releases only offer the deprecated
            // `getNotification()`.
            Notification noti = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? builder.build() : builder.getNotification();
            notifyManager.notify(notifyId, noti);

            try {
                Bundle params = new Bundle();
                // The update check is run again here rather than read from `updateAvailable`, so
                // the logged flag reflects the result at logging time.
                params.putBoolean("need_update", UpdateAppUtil.isUpdateAvailable(context, updateInfo));
                params.putBoolean("force_update", forced);

                // Analytics failures are swallowed because the notification has already been
                // posted and must not be affected.
                analytics.logEvent("UPDATE_NOTIFICATION_onShow", params);

            } catch (Exception e) {
            }
        }
    }

    public UpdateAppNotification forceUpdate(boolean force) {
        this.forced = force;

        return this;
    }

    /**
     * Reads every configured field, so the setters take effect only if called before `display`; it
     * returns early, leaving the builder untouched, when no update info was supplied.
     */
    protected void onInitNotification() {
        if (updateInfo == null) {
            //must set update info
            return;
        }

        updateAvailable = UpdateAppUtil.isUpdateAvailable(context, updateInfo);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUpdateUrl()));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent per app and refreshes
        // its target URL on each call.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);

        // Set Color, Lollipop and later
        if (color != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.setColor(context.getColor(this.color));
            } else {
                builder.setColor(context.getResources().getColor(this.color));
            }
        }

        // Set Ticker
        if (TextUtils.isEmpty(tickerText)) {
            String ticker = ViewHelper.getString(context, "notification_ticker");
            // Falls back to the app label when the `notification_ticker` resource yields an empty
            // string.
            ticker = TextUtils.isEmpty(ticker) ? UpdateAppUtil.getAppLabel(context) : ticker;
            builder.setTicker(ticker);
        } else {
            builder.setTicker(tickerText);
        }

        // Set Small Icon
        int smallIcon = this.smallIcon != 0 ? this.smallIcon : ViewHelper.getDrawableId(context, "ic_def_update_small_icon");
        builder.setSmallIcon(smallIcon);

        // Set Large Icon
        if (largeIcon == 0) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // The app's own icon is stored back into `largeIcon`, so later calls skip the
                // package lookup; if the lookup fails, the value stays 0.
                largeIcon = info.icon;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));

        // Set Title
        String title = TextUtils.isEmpty(this.title) ? ViewHelper.getString(context, "notification_title") : this.title;
        builder.setContentTitle(title);

        //build description
        String description = TextUtils.isEmpty(this.description) ? ViewHelper.getString(context, "notification_description") : this.description;
        builder.setContentText(description);

        // Set Priority
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }

        //build channel android >= 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "CHANNEL_UPDATE";
            builder.setChannelId(id);
            // The channel id doubles as its user-visible name; re-creating an existing channel
            // does not change the importance the user chose.
            NotificationChannel channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        if (forced) {
            // An ongoing notification cannot be swiped away, so a forced update stays visible
            // until the user taps it.
            builder.setOngoing(true);
        }

        // Auto-cancel removes the notification on tap, including an ongoing one.
        builder.setAutoCancel(true);
    }

    /**
     * All setters return `this` for chaining and only store values; nothing is built until
     * `display`.
     */
    public UpdateAppNotification withDescription(String description) {
        this.description = description;
        return this;
    }

    public UpdateAppNotification withLargeIcon(int resId) {
        this.largeIcon = resId;
        return this;
    }

    public UpdateAppNotification withNotifyId(int id) {
        this.notifyId = id;
        return this;
    }

    public UpdateAppNotification withSmallIcon(int resId) {
        this.smallIcon = resId;
        return this;
    }

    public UpdateAppNotification withTickerText(String text) {
        this.tickerText = text;
        return this;
    }

    public UpdateAppNotification withTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppNotification withUpdateInfo(UpdateAppInfo info) {
        this.updateInfo = info;
        return this;
    }

}
