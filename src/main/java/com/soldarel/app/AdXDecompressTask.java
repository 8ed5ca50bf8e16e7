/*
 * Background task that takes a finished AppWall HTTP response, decompresses its gzip body to a
 * string and stores it in preferences with the current time. AdX.initAppWallAd reads that time to
 * skip refetching within 300 seconds.
 */
package com.soldarel.app;

import android.os.AsyncTask;

import com.soldarel.app.helper.GZipHelper;
import com.soldarel.app.helper.Log;
import com.soldarel.app.helper.PreferencesManager;

import java.io.IOException;

import okhttp3.Response;

public class AdXDecompressTask extends AsyncTask<Void, Void, Void> {

    private Response response;

    AdXDecompressTask(Response response) {
        this.response = response;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            if (!response.isSuccessful()) {
                Log.e("AdX - initAppWallAd", response.message());
                // A failed response is closed without touching the cache or timestamp, so the next
                // initAppWallAd call fetches again.
                response.close();
            } else {
                byte[] bytes = response.body().bytes();
                PreferencesManager.putLong(Constant.ADX_APP_WALL_CACHE_TIME, System.currentTimeMillis());
                PreferencesManager.putString(Constant.ADX_APP_WALL_CACHE, GZipHelper.decompressToString(bytes));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
