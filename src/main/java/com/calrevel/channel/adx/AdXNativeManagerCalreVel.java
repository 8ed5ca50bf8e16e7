package com.calrevel.channel.adx;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.androidnetworking.error.ANError;
import com.calrevel.nativead.GenericNativeManagerAd;
import com.calrevel.nativead.MatrixNativeAdManagerListener;
import com.google.gson.Gson;
import com.soldarel.app.AdRequest;
import com.soldarel.app.AdResponse;
import com.soldarel.app.AdX;
import com.soldarel.app.Constant;
import com.soldarel.app.helper.GZipHelper;
import com.soldarel.app.nativead.NativeAd;

import com.androidnetworking.NetworkClient;
import okhttp3.Response;
import com.androidnetworking.RequestPriority;
import com.androidnetworking.ResponseListener;

/**
 * Loads a batch of house native ads from the AdX server's multiple endpoint and wraps up to adNum
 * of them, in the server's order, in nativeAdList. AdX must have been initialized.
 */
public class AdXNativeManagerCalreVel extends GenericNativeManagerAd<AdXNativeCalreVel> {

    public AdXNativeManagerCalreVel(@NonNull Context context, @NonNull AdXNativeManagerOptions options, @NonNull MatrixNativeAdManagerListener listener) {
        super(context, options.getAdUnitId(), options.isEnabled(), listener);
        adNum = options.getAdNum();
    }

    @Override
    public void load() {
        Uri.Builder builder = AdX.getInstance() == null ? null : AdRequest.createUriBuilder(AdX.getInstance());
        if (builder == null) {
            fail(0, "AdX is not initialized");
            return;
        }
        NetworkClient.get(builder.appendPath(Constant.ADX_PATH_MULTIPLE).build().toString())
                .setPriority(RequestPriority.HIGH)
                .build()
                .getAsResponse(new ResponseListener() {
                    @Override
                    public void onError(ANError anError) {
                        fail(0, anError.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) {
                        if (response.isSuccessful()) {
                            new ParseTask(AdXNativeManagerCalreVel.this, response).execute();
                        } else {
                            response.close();
                            fail(response.code(), response.message());
                        }
                    }
                });
    }

    private void fail(int code, String message) {
        if (getListener() != null) {
            getListener().onAdFailedToLoad(this, channel, message, code);
        }
    }

    /**
     * Reads and gunzips the answer off the main thread, then fills the list on it.
     */
    private static class ParseTask extends AsyncTask<Void, Void, AdResponse.Multiple> {
        private final AdXNativeManagerCalreVel manager;
        private final Response response;

        ParseTask(AdXNativeManagerCalreVel manager, Response response) {
            this.manager = manager;
            this.response = response;
        }

        @Override
        protected AdResponse.Multiple doInBackground(Void... voids) {
            try {
                return new Gson().fromJson(GZipHelper.decompressToString(response.body().bytes()), AdResponse.Multiple.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(AdResponse.Multiple multiple) {
            if (multiple == null || multiple.msg == null || multiple.msg.isEmpty()) {
                manager.fail(multiple == null ? 0 : multiple.code, "No house ads");
                return;
            }
            manager.nativeAdList.clear();
            for (AdResponse.Message message : multiple.msg.subList(0, Math.min(manager.adNum, multiple.msg.size()))) {
                AdXNativeCalreVel ad = new AdXNativeCalreVel(manager.getContext(), new NativeAd(manager.getContext(), message));
                ad.setChannel(manager.channel);
                manager.nativeAdList.add(ad);
            }
            if (manager.getListener() != null) {
                manager.getListener().onAdLoaded(manager);
            }
        }
    }
}
