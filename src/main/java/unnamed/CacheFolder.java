/*
 * Groups CacheEntry items under one folder record with key, tag, path and name, plus file-count
 * and total-size counters; each folder starts with an empty list and state 0.
 */
package unnamed;

import com.pridefen.ads.manager.WebViewTracker;

import java.util.ArrayList;
import java.util.List;

public final class CacheFolder {
    final WebViewTracker adManager;
    public List<CacheEntry> entries;
    public int fileCount;
    public String key;
    public int state;
    public String tag;
    public long totalSize;
    public String path;
    public String name;

    public CacheFolder(WebViewTracker adManager, String key, String tag, String path, String name) {
        this.adManager = adManager;
        this.entries = new ArrayList<>();
        this.key = key;
        this.tag = tag;
        this.path = path;
        this.name = name;
        this.state = 0;
    }
}
