/*
 * Mutable settings holder for an image loader: request handlers, bitmap config, memory and disk
 * caches, logging and cache flags, a listener, a transformer and an executor. Only the context is
 * set by the constructor; every other field stays null or false until assigned.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.pridefen.image.DiskCache;
import com.pridefen.image.MemoryCache;
import com.pridefen.image.RequestHandler;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ImageLoaderConfig {
    public List<RequestHandler> requestHandlers;
    public Bitmap.Config bitmapConfig;
    public MemoryCache memoryCache;
    public DiskCache diskCache;
    public boolean loggingEnabled;
    public boolean cacheEnabled;
    public RequestListener requestListener;
    public ExecutorService executor;
    public final Context context;
    public RequestTransformer transformer;

    public ImageLoaderConfig(@NonNull Context context) {
        // The @NonNull annotation is not enforced at run time, so null is rejected here.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        } else {
            // Keeps the application context, so an Activity passed in is not held by the config.
            this.context = context.getApplicationContext();
        }
    }
}
