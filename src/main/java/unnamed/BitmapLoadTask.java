/*
 * Loads one image on a pool thread and yields a pair: the full bitmap and a 128x128 copy. Remote
 * URLs are decoded scaled to 200 by 180, other paths are loaded unscaled, and the default art
 * resource is decoded when that yields null. The pair goes into the shared cache from the worker
 * thread. onPostExecute then reports the pair, or an error, to the callback on the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;

import com.platform.musiclibrary.notification.NotificationCreater;

import java.io.IOException;

class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap[]> {
    private String url;
    private BitmapCallback callback;
    private LruCache<String, Bitmap[]> cache;

    BitmapLoadTask(String url, BitmapCallback callback, LruCache<String, Bitmap[]> cache) {
        this.url = url;
        this.callback = callback;
        this.cache = cache;
    }

    @Override
    protected Bitmap[] doInBackground(Void... params) {
        return loadBitmaps(params);
    }

    protected Bitmap[] loadBitmaps(Void... params) {
        try {
            Bitmap main;
            if (UriUtils.isRemoteUrl(url)) {
                main = BitmapUtils.loadScaledBitmap(url, 200 , 180);
            } else {
                main = BitmapUtils.loadBitmap(url);
            }

            if (main == null) {
                main = BitmapFactory.decodeResource(AppContext.getInstance()
                        .getApplication().getResources(), NotificationCreater.defaultArtRes);
            }

            Bitmap[] result = new Bitmap[] {
                    main,
                    BitmapUtils.scaleBitmap(main, 128, 128)
            };
            cache.put(url, result);
            return result;
        } catch (IOException e) {
            // An IOException yields null, which deliverResult reports as onBitmapError; nothing is
            // cached then.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap[] result) {
        deliverResult(result);
    }

    protected void deliverResult(Bitmap[] result) {
        if (result == null) {
            callback.onBitmapError(url, new IllegalArgumentException("got null bitmaps"));
        } else {
            callback.onBitmapsLoaded(url, result[0], result[1]);
        }
    }
}
