/*
 * Fetches one interstitial ad and shows it full screen. loadAd requests the ad over HTTP; on a
 * successful status it marks the ad loaded and hands the body to a ResponseLoadTask, which parses
 * it off the main thread, stores it in response and calls onAdLoaded. showAd needs both the loaded
 * flag and the parsed response. It then registers an InterstitialReceiver to relay show, click and
 * dismiss broadcasts and starts InterstitialAdActivity with the response as JSON.
 */
package com.soldarel.app.interstitial;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soldarel.app.Ad;
import com.soldarel.app.AdRequest;
import com.soldarel.app.AdResponse;
import com.soldarel.app.AdX;
import com.soldarel.app.helper.Log;
import com.soldarel.app.nativead.NativeAd;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import com.androidnetworking.NetworkClient;
import okhttp3.Response;
import com.androidnetworking.RequestPriority;
import com.androidnetworking.ResponseListener;

@SuppressWarnings("unused")
public class InterstitialAd extends Ad {

    private Context context;
    /**
     * Package-private so ResponseLoadTask can report load results to it.
     */
    InterstitialAdListener listener;
    /**
     * Set only by ResponseLoadTask, once the body parses.
     */
    AdResponse.Single response;
    private InterstitialReceiver receiver;

    static String TAG = NativeAd.class.getSimpleName();

    public InterstitialAd(Context context) {
        this.context = context;
    }

    @Override
    public void loadAd() {
        try {
            AdX instance = AdX.getInstance();
            // Caught just below, where the listener gets an error.
            if (instance == null) throw new NullPointerException("Must init AdX in Application first");


            Uri.Builder builder = AdRequest.createUriBuilder(instance);
            // A null builder ends the load silently, with no callback.
            if (builder == null) return;
            // Adds the path segment single and the query ad_type=it to the base request URI.
            String url = builder.appendPath("single").appendQueryParameter("ad_type", "it").build().toString();
            NetworkClient.get(url)
                    .setPriority(RequestPriority.HIGH)
                    .build()
                    .getAsResponse(new ResponseListener() {

                        @Override
                        public void onError(ANError anError) {
                            // Network errors are logged and reported to the listener.
                            Log.e(TAG, "onResponse: " + anError.getMessage());
                            if (listener != null) {
                                listener.onAdError(InterstitialAd.this, anError.getErrorCode(), anError.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Response httpResponse) {
                            try {

                                if (httpResponse.isSuccessful()) {

                                    // Marked loaded on HTTP success, before the body is parsed;
                                    // showAd also waits until response is set.
                                    InterstitialAd.this.isAdLoaded = true;
                                    // Kept in a field so showAd can detach it later.
                                    decompressTask = new ResponseLoadTask(InterstitialAd.this, httpResponse);
                                    decompressTask.execute();

                                } else {
                                    Log.e("AdX - initAppWallAd", httpResponse.message());
                                    // The body is not read on this path, so the response is closed
                                    // here.
                                    httpResponse.close();
                                    if (listener != null) {
                                        listener.onAdError(InterstitialAd.this, httpResponse.code(), httpResponse.message());
                                    }
                                }

                            } catch (Exception e) {
                                // Failures here are only logged; the listener is not told.
                                Log.e("AdX - initAppWallAd", e.getMessage());
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                // Local failures, such as AdX not being initialized, report code 0.
                listener.onAdError(this, 0, e.getMessage());
            }
        }

    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        if (!this.isAdLoaded || response == null) {
            Log.e(TAG, "showAd: InterstitialAd is not loaded");
            if (this.listener != null)
                listener.onAdError(this, 0, "InterstitialAd is not loaded");
            return;
        }

        // Registered before the activity starts, so its show broadcast, sent at the end of
        // onCreate, reaches the listener as an impression.
        receiver = new InterstitialReceiver(listener, this);
        receiver.register(receiver, context);

        Intent intent = new Intent(context, InterstitialAdActivity.class);
        // The activity rebuilds the response from this JSON with Gson.
        intent.putExtra(InterstitialAdActivity.K_AD_DATA, new Gson().toJson(response));
        context.startActivity(intent);
        if (decompressTask != null) {
            // Drops the task's link to this ad, so no later delivery can touch it.
            decompressTask.cancelLoad();
        }
    }

    public ResponseLoadTask decompressTask;


}
