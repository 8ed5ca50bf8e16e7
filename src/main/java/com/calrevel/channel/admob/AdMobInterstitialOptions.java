package com.calrevel.channel.admob;

import com.calrevel.options.GenericOptions;

import java.util.Collections;
import java.util.List;

/**
 * Options for AdMob interstitials: the unit id, the enabled flag and the test devices.
 */
public class AdMobInterstitialOptions extends GenericOptions {

    private List<String> deviceList;

    public AdMobInterstitialOptions(AdMobInterstitialOptions.Builder builder) {
        super(builder);
        this.deviceList = builder.deviceList;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public static class Builder extends GenericOptions.Builder<AdMobInterstitialOptions, AdMobInterstitialOptions.Builder> {
        List<String> deviceList = Collections.emptyList();

        public AdMobInterstitialOptions build() {
            return new AdMobInterstitialOptions(this);
        }

        public AdMobInterstitialOptions.Builder setDeviceList(List<String> deviceList) {
            this.deviceList = deviceList;
            return this;
        }
    }
}
