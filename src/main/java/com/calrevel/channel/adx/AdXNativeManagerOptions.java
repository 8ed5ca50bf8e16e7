package com.calrevel.channel.adx;

import com.calrevel.options.GenericOptions;

/**
 * Options for a batch of house native ads: how many to show.
 */
public class AdXNativeManagerOptions extends GenericOptions {

    private int adNum;

    public AdXNativeManagerOptions(AdXNativeManagerOptions.Builder builder) {
        super(builder);
        this.adNum = builder.adNum;
    }

    public int getAdNum() {
        return adNum;
    }

    public static class Builder extends GenericOptions.Builder<AdXNativeManagerOptions, AdXNativeManagerOptions.Builder> {
        int adNum = 1;

        public AdXNativeManagerOptions build() {
            return new AdXNativeManagerOptions(this);
        }

        public AdXNativeManagerOptions.Builder setAdNum(int adNum) {
            this.adNum = adNum;
            return this;
        }
    }
}
