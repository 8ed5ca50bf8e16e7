package unnamed;

/**
 * Builds the music library's cache settings: whether songs played from the network are cached,
 * the cache's size bounds in bytes, and its folder. Local songs are played from their files.
 */
public class CacheConfigBuilder {
    private boolean cacheEnabled;
    private int minCacheSize;
    private int maxCacheSize;
    private String cacheDir;

    public CacheConfigBuilder setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public CacheConfigBuilder setMinCacheSize(int minCacheSize) {
        this.minCacheSize = minCacheSize;
        return this;
    }

    public CacheConfigBuilder setMaxCacheSize(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
        return this;
    }

    public CacheConfigBuilder setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public CacheConfig build() {
        return new CacheConfig(cacheEnabled, minCacheSize, maxCacheSize, cacheDir);
    }

    public static final class CacheConfig {
        public final boolean cacheEnabled;
        public final int minCacheSize;
        public final int maxCacheSize;
        public final String cacheDir;

        CacheConfig(boolean cacheEnabled, int minCacheSize, int maxCacheSize, String cacheDir) {
            this.cacheEnabled = cacheEnabled;
            this.minCacheSize = minCacheSize;
            this.maxCacheSize = maxCacheSize;
            this.cacheDir = cacheDir;
        }
    }
}
