/*
 * Receiver for bitmap loads: subclasses must handle success and may override the no-op error hook.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapCallback {

    public abstract void onBitmapsLoaded(String key, Bitmap result, Bitmap result1);

    public void onBitmapError(String key, Exception e) {

    };
}
