package com.calrevel.channel.yeahmobi;

import com.calrevel.options.GenericOptions;

/**
 * Options for YeahMobi interstitials; the ad unit id is the slot id.
 */
public class YeahMobiInterstitialOptions extends GenericOptions {

    public YeahMobiInterstitialOptions(YeahMobiInterstitialOptions.Builder builder) {
        super(builder);
    }

    public static class Builder extends GenericOptions.Builder<YeahMobiInterstitialOptions, YeahMobiInterstitialOptions.Builder> {
        public YeahMobiInterstitialOptions build() {
            return new YeahMobiInterstitialOptions(this);
        }
    }
}
