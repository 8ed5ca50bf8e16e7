package com.calrevel.options;

import com.calrevel.Channel;
import com.calrevel.GenericAd;

/**
 * Load callbacks of one ad, where T is the ad type the channel reports. MatrixAd.load may pass a
 * null ad when every channel is disabled.
 */
public interface GenericAdListener<T extends GenericAd> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(T ad, Channel channel, String message, int code);
}
