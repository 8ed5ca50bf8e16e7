package com.calrevel.channel.yeahmobi;

import com.calrevel.options.GenericOptions;

/**
 * Options for YeahMobi native ads; the ad unit id is the slot id.
 */
public class YeahMobiNativeOptions extends GenericOptions {

    public YeahMobiNativeOptions(YeahMobiNativeOptions.Builder builder) {
        super(builder);
    }

    public static class Builder extends GenericOptions.Builder<YeahMobiNativeOptions, YeahMobiNativeOptions.Builder> {
        public YeahMobiNativeOptions build() {
            return new YeahMobiNativeOptions(this);
        }
    }
}
