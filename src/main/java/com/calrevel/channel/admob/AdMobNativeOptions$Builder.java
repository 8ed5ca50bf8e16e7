package com.calrevel.channel.admob;

import com.calrevel.options.GenericOptions$Builder;

import java.util.Collections;
import java.util.List;

public class AdMobNativeOptions$Builder extends GenericOptions$Builder<AdMobNativeOptions, AdMobNativeOptions$Builder> {

    boolean appInstallEnabled;
    boolean contentEnabled;
    List<String> deviceList;

    /**
     * Both formats default to on, and the device list defaults to an empty immutable list.
     * getDeviceList() is therefore non-null unless setDeviceList(null) is called.
     */
    public AdMobNativeOptions$Builder() {
        this.appInstallEnabled = true;
        this.contentEnabled = true;
        this.deviceList = Collections.emptyList();
    }

    public AdMobNativeOptions build() {
        return new AdMobNativeOptions(this);
    }

    /**
     * The list is stored as given, so later changes to it also show in options built from this
     * builder.
     */
    public AdMobNativeOptions$Builder setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
        return this;
    }

    public AdMobNativeOptions$Builder setEnabledAppInstall(boolean value) {
        this.appInstallEnabled = value;
        return this;
    }

    public AdMobNativeOptions$Builder setEnabledContent(boolean value) {
        this.contentEnabled = value;
        return this;
    }
}
