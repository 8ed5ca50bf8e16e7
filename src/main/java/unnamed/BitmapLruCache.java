/*
 * LRU cache of image pairs whose size limit counts bytes, not entries.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap[]> {
    final BitmapCache owner;

    BitmapLruCache(BitmapCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap[] value) {
        return computeSize(key, value);
    }

    protected int computeSize(String key, Bitmap[] value) {
        // For example, 200x180 and 128x128 bitmaps at 4 bytes per pixel weigh 144000 + 65536 =
        // 209536 bytes.
        return value[0].getByteCount() + value[1].getByteCount();
    }
}
