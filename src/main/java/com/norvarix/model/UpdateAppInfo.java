package com.norvarix.model;

/**
 * The update server's answer for one app: the newest version code and where to get it.
 */
public class UpdateAppInfo {
    private int version;
    private String updateUrl;

    public int getVersion() {
        return version;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    @Override
    public String toString() {
        return "UpdateAppInfo{version=" + version + ", updateUrl=" + updateUrl + "}";
    }
}
