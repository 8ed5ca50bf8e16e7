/*
 * Process-wide singleton holding image pairs in a byte-sized LRU cache keyed by URL or path; on a
 * miss a BitmapLoadTask loads the pair and fills the cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;

public final class BitmapCache {

    private final LruCache<String, Bitmap[]> cache;
    private static final BitmapCache instance = new BitmapCache();

    private BitmapCache() {
        final long memoryMax = Runtime.getRuntime().maxMemory();
        // cache is 1/4 of the available heap, at most 12 MiB
        final int maxSize = (int) Math.min(12582912, Math.min(Integer.MAX_VALUE, memoryMax / 4));
        cache = new BitmapLruCache(this, maxSize);
    }

    public static BitmapCache getInstance() {
        return instance;
    }

    public Bitmap getBitmap(String key) {
        Bitmap[] bitmaps = cache.get(key);
        return bitmaps == null ? null : bitmaps[0];
    }

    public void loadBitmap(String key, BitmapCallback callback) {
        Bitmap[] bitmaps = cache.get(key);
        // A hit calls back at once on the caller's thread.
        if (bitmaps != null) {
            callback.onBitmapsLoaded(key, bitmaps[0], bitmaps[1]);
            return;
        }

        final BitmapLoadTask task = new BitmapLoadTask(key, callback, cache);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
