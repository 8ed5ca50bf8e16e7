package com.soldarel.app;

/**
 * Base class for an ad whose load state is kept in {@link #isAdLoaded}
 */
public abstract class Ad {

    /**
     * Subclasses set this public field directly; the accessor only reads it.
     */
    public boolean isAdLoaded;

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    /**
     * 加载广告
     */
    public abstract void loadAd();
}
