/*
 * Holds the AdMob native-ad settings on top of the shared GenericOptions: which of the two native
 * formats to request, and which device ids to mark as test devices. Values are taken from the
 * builder when build is called. The builder starts with both formats enabled and an empty device
 * list.
 */
package com.calrevel.channel.admob;

import com.calrevel.options.GenericOptions;

import java.util.List;
import java.util.Collections;

public class AdMobNativeOptions extends GenericOptions {

    private boolean appInstallEnabled;
    private boolean contentEnabled;
    private List<String> deviceList;

    public AdMobNativeOptions(AdMobNativeOptions.Builder builder) {
        super(builder);

        this.appInstallEnabled = builder.appInstallEnabled;
        this.contentEnabled = builder.contentEnabled;
        // The list is stored by reference, not copied, so later changes to the caller's list show
        // through getDeviceList.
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

    public static class Builder extends GenericOptions.Builder<AdMobNativeOptions, AdMobNativeOptions.Builder> {

        boolean appInstallEnabled;
        boolean contentEnabled;
        List<String> deviceList;

        public Builder() {
            this.appInstallEnabled = true;
            this.contentEnabled = true;
            // Empty rather than null by default, so getDeviceList returns null only if
            // setDeviceList(null) was called.
            this.deviceList = Collections.emptyList();
        }

        public AdMobNativeOptions build() {
            return new AdMobNativeOptions(this);
        }

        /**
         * null is accepted here; the AdMob ad classes check the list for null before reading it.
         */
        public AdMobNativeOptions.Builder setDeviceList(List<String> deviceList) {
            this.deviceList = deviceList;
            return this;
        }

        public AdMobNativeOptions.Builder setEnabledAppInstall(boolean value) {
            this.appInstallEnabled = value;
            return this;
        }

        public AdMobNativeOptions.Builder setEnabledContent(boolean value) {
            this.contentEnabled = value;
            return this;
        }
    }
}
