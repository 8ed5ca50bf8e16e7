/*
 * Parses an interstitial HTTP response off the main thread and delivers the result to the ad.
 * doInBackground reads the whole body, gunzips it and maps the JSON to AdResponse.Single.
 * onPostExecute passes that to deliverResult on the main thread, which either stores the response
 * and calls onAdLoaded or reports error 10001.
 */
package com.soldarel.app.interstitial;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.soldarel.app.AdResponse;
import com.soldarel.app.helper.GZipHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Response;

@SuppressWarnings("unused")
@SuppressLint("StaticFieldLeak")
class ResponseLoadTask extends AsyncTask<Void, Void, AdResponse.Single> {
    private Response rawResponse;
    /**
     * Weak, so a pending task does not keep the ad alive; cancelLoad sets it to null to detach it.
     */
    private WeakReference<InterstitialAd> adRef;
    /**
     * Set only when parsing throws, and read by deliverResult.
     */
    private String errorMessage;


    ResponseLoadTask(InterstitialAd ad, Response rawResponse) {
        this.adRef = new WeakReference<>(ad);
        this.rawResponse = rawResponse;
    }

    protected AdResponse.Single parseResponse(Void... voids) {
        try {


            byte[] decompressedResponse = rawResponse.body().bytes();

            return new Gson().fromJson(GZipHelper.decompressToString(decompressedResponse), AdResponse.Single.class);


        } catch (IOException | JsonParseException e) {
            // Reported with code 10001 by deliverResult, on the main thread.
            errorMessage = e.getMessage();

            e.printStackTrace();
        }
        return null;
    }


    void cancelLoad() {
        cancel(true);
        adRef = null;
    }


    @Override
    protected void onPostExecute(AdResponse.Single response) {
        deliverResult(response);
    }


    protected void deliverResult(AdResponse.Single response) {
        super.onPostExecute(response);

        // An ad that has been collected or detached gets no callback at all.
        if (adRef == null || adRef.get() == null) return;
        // A body that could not be read or parsed, or was not gzip data, is reported as an error.
        if (response == null) {
            if (adRef.get().listener != null) {
                adRef.get().listener.onAdError(adRef.get(), 10001, errorMessage);
            }
            return;
        }

        // Stored before onAdLoaded, so a showAd call inside that callback finds the response.
        adRef.get().response = response;
        if (adRef.get().listener != null) {
            adRef.get().listener.onAdLoaded(adRef.get());
        }


    }

    @Override
    protected AdResponse.Single doInBackground(Void... voids) {
        return parseResponse(voids);
    }
}
