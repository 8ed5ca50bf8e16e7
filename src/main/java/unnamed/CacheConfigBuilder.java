package unnamed;

/**
 * Builds the music library's cache settings: whether songs played from the network are cached,
 * the cache's size bounds in bytes, and its folder. The player plays local songs from their files,
 * so nothing is cached and the settings are not kept.
 */
public class CacheConfigBuilder {

    public CacheConfigBuilder setCacheEnabled(boolean cacheEnabled) {
        return this;
    }

    public CacheConfigBuilder setMinCacheSize(int minCacheSize) {
        return this;
    }

    public CacheConfigBuilder setMaxCacheSize(int maxCacheSize) {
        return this;
    }

    public CacheConfigBuilder setCacheDir(String cacheDir) {
        return this;
    }

    public CacheConfigBuilder build() {
        return this;
    }
}
