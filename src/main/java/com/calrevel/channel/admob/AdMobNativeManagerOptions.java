package com.calrevel.channel.admob;

import com.calrevel.options.GenericOptions;

import java.util.Collections;
import java.util.List;

/**
 * AdMob native options for a batch: the formats, the test devices and how many ads to request.
 */
public class AdMobNativeManagerOptions extends GenericOptions {

    private boolean appInstallEnabled;
    private boolean contentEnabled;
    private List<String> deviceList;
    private int adNum;

    public AdMobNativeManagerOptions(AdMobNativeManagerOptions.Builder builder) {
        super(builder);
        this.appInstallEnabled = builder.appInstallEnabled;
        this.contentEnabled = builder.contentEnabled;
        this.deviceList = builder.deviceList;
        this.adNum = builder.adNum;
    }

    public int getAdNum() {
        return adNum;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public boolean isEnabledAppInstall() {
        return appInstallEnabled;
    }

    public boolean isEnabledContent() {
        return contentEnabled;
    }

    public static class Builder extends GenericOptions.Builder<AdMobNativeManagerOptions, AdMobNativeManagerOptions.Builder> {
        boolean appInstallEnabled = true;
        boolean contentEnabled = true;
        List<String> deviceList = Collections.emptyList();
        int adNum = 1;

        public AdMobNativeManagerOptions build() {
            return new AdMobNativeManagerOptions(this);
        }

        public AdMobNativeManagerOptions.Builder setAdNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public AdMobNativeManagerOptions.Builder setDeviceList(List<String> deviceList) {
            this.deviceList = deviceList;
            return this;
        }

        public AdMobNativeManagerOptions.Builder setEnabledAppInstall(boolean value) {
            this.appInstallEnabled = value;
            return this;
        }

        public AdMobNativeManagerOptions.Builder setEnabledContent(boolean value) {
            this.contentEnabled = value;
            return this;
        }
    }
}
