/*
 * Process-wide entry point for the ad SDK: initialize creates one instance bound to an Application
 * context and options, and sets up the preference store and network client. getInstance returns
 * null until then, and getContext and getOptions throw rather than return missing values.
 * initAppWallAd fetches AppWall data and passes the response to AdXDecompressTask, which caches it
 * with a timestamp that this class reads for its cooldown.
 */
package com.soldarel.app;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.soldarel.app.helper.Log;
import com.soldarel.app.helper.PreferencesManager;
import com.androidnetworking.error.ANError;

import okhttp3.Response;
import com.androidnetworking.NetworkClient;
import com.androidnetworking.RequestPriority;
import com.androidnetworking.ResponseListener;

public class AdX {

    /**
     * volatile so that the double-checked locking in initialize publishes a fully built instance
     * to other threads.
     */
    private static volatile AdX instance;

    private Context context;
    private AdXOptions options;

    private AdX(Context context, AdXOptions options) {
        // Only an Application context is accepted, so the singleton never keeps an Activity alive;
        // any other context throws.
        if (context instanceof Application) {
            this.context = context;
            this.options = options;

            PreferencesManager.initialize(context, Constant.ADX_PREF_NAME);
            NetworkClient.init(context);
        } else {
            throw new RuntimeException("AdX must be init with Application context");
        }
    }

    /**
     * Get AdX Singleton instance in this app
     * @return adx instance
     */
    public static AdX getInstance() {
        return instance;
    }

    /**
     * Must be initialized with an {@link Application} context
     */
    public static void initialize(Context context, AdXOptions options) {
        if (context == null) {
            throw new NullPointerException("Context can't be null");
        }
        // Later calls are ignored once an instance exists, even when they pass different options.
        if (instance == null) {
            synchronized (AdX.class) {
                if (instance == null) {
                    instance = new AdX(context, options);
                }
            }
        }
    }

    /**
     * Throws a {@link NullPointerException} if AdX has no context
     *
     * @return {@link Application application context}
     */
    public Context getContext() {
        if (context == null) {
            throw new NullPointerException("AdX must be init with Application context");
        }
        return context;
    }

    public AdXOptions getOptions() {
        if (options == null) {
            throw new NullPointerException("AdX Options can't be null");
        }
        // An empty or null devKey throws here, so request building fails at once without a key.
        if (TextUtils.isEmpty(options.getDevKey())) {
            throw new NullPointerException("AdX Options devKey can't be null");
        }
        return options;
    }

    /**
     * Loads and caches the AppWall data, at most once every 300 seconds
     */
    public void initAppWallAd() {
        // Requests are built from the static instance rather than this, so initialize must have
        // run first.
        if (instance == null) {
            throw new NullPointerException("Must init AdX in Application first");
        }
        Uri.Builder uriBuilder = AdRequest.createUriBuilder(instance);
        if (uriBuilder == null) {
            return;
        }
        Uri appWallUri = uriBuilder.appendPath(Constant.ADX_PATH_APPWALL)
                .build();

        // The timestamp is written only after a successful response, and 0 means no fetch has
        // succeeded yet. Example: 299,999 ms since the last fetch gives 299 s by integer division
        // and skips the request, while 300,000 ms sends it.
        long openTime = PreferencesManager.getLong(Constant.ADX_APP_WALL_CACHE_TIME, 0L);
        long coldTime = System.currentTimeMillis() - openTime;
        if (openTime == 0L || (coldTime / 1000) >= 300L) {
            NetworkClient.get(appWallUri.toString())
                    .setPriority(RequestPriority.HIGH)
                    .build()
                    .getAsResponse(new ResponseListener() {
                        @Override
                        public void onError(ANError anError) {
                            Log.e("AdX - initAppWallAd", anError.getErrorCode() + " " + anError.getErrorDetail());
                        }

                        @Override
                        public void onResponse(Response response) {
                            // The body is read and decompressed off the main thread by the task.
                            AdXDecompressTask task = new AdXDecompressTask(response);
                            task.execute();
                        }
                    });
        }
    }
}
