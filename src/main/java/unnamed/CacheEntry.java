/*
 * Records one cached item's key, size and timestamp, tied to an owning WebViewTracker.
 */
package unnamed;

import com.pridefen.ads.manager.WebViewTracker;

public final class CacheEntry {
    final WebViewTracker owner;
    public String key;
    public int size;
    public long timestamp;

    public CacheEntry(WebViewTracker owner, String key, long timestamp, int size) {
        this.owner = owner;
        this.key = key;
        this.timestamp = timestamp;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses the key alone, so entries with the same key but different sizes are equal;
        // a non-CacheEntry argument throws ClassCastException.
        return this.key.equals(((CacheEntry)obj).key);
    }
}
