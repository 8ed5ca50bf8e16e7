/*
 * Generic AsyncTask skeleton: the background step returns null and completion just defers to the
 * base class.
 */
package com.soldarel.app.helper;

import android.os.AsyncTask;

import com.soldarel.app.Ad;

public class DecompressTask<T, A extends Ad> extends AsyncTask<Void, Void, T> {
    @Override
    protected T doInBackground(Void... voids) {

        return null;
    }

    @Override
    protected void onPostExecute(T t) {
        super.onPostExecute(t);
    }
}
