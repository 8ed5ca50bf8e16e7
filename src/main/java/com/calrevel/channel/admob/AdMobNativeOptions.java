package com.calrevel.channel.admob;

import com.calrevel.options.GenericOptions;

import java.util.List;

/**
 * Options for AdMob native ads: which formats to request and which devices receive test ads. The
 * values are taken from the builder, and the device list is shared with it, not copied.
 */
public class AdMobNativeOptions extends GenericOptions {

    private boolean appInstallEnabled;
    private boolean contentEnabled;
    private List<String> deviceList;

    public AdMobNativeOptions(AdMobNativeOptions$Builder builder) {
        super(builder);

        this.appInstallEnabled = builder.appInstallEnabled;
        this.contentEnabled = builder.contentEnabled;
        this.deviceList = builder.deviceList;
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
}
