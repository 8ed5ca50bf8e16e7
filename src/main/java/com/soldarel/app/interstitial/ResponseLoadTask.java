package com.soldarel.app.interstitial;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.soldarel.app.AdResponse;
import com.soldarel.app.helper.GZipHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Response;

@SuppressWarnings("unused")
@SuppressLint("StaticFieldLeak")
class ResponseLoadTask extends AsyncTask<Void, Void, AdResponse.Single> {
    private Response rawResponse;
    private WeakReference<InterstitialAd> adRef;


    ResponseLoadTask(InterstitialAd ad, Response rawResponse) {
        this.adRef = new WeakReference<>(ad);
        this.rawResponse = rawResponse;
    }

    protected AdResponse.Single parseResponse(Void... voids) {
        try {


            // The body must be gzip data; it is decompressed and then parsed as JSON.
            byte[] decompressedResponse = rawResponse.body().bytes();

            return new Gson().fromJson(GZipHelper.decompressToString(decompressedResponse), AdResponse.Single.class);


        } catch (IOException e) {
            // Reported with code 10001. This runs on the background thread, so the listener is
            // called off the main thread.
            if (adRef != null && adRef.get() != null && adRef.get().listener != null) {
                adRef.get().listener.onAdError(adRef.get(), 10001, e.getMessage());
            }

            e.printStackTrace();
        }
        return null;
    }


    void cancelLoad() {
        cancel(true);
        // Clearing the reference makes deliverResult ignore any late result.
        adRef = null;
    }


    @Override
    protected void onPostExecute(AdResponse.Single response) {
        deliverResult(response);
    }


    protected void deliverResult(AdResponse.Single response) {
        super.onPostExecute(response);

        // A null parse result is dropped without notice; no error reaches the listener.
        if (adRef == null || adRef.get() == null || response == null) return;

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
