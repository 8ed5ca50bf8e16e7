package com.norviren.android;

/**
 * Listener to execute if it's the first launch of the application
 */
public interface NorvirenAppFirstLaunchListener {

    /**
     * Callback when user first time launches application
     */
    void onFirstLaunch();
}
