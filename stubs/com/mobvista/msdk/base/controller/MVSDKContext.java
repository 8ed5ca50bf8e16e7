// Stand-in for Mobvista's MVSDKContext (com.mobvista.msdk.base.controller): the SDK's app id, app key and the
// campaign ids it knows; nothing initializes the SDK here, so they are empty.
package com.mobvista.msdk.base.controller;

import java.util.ArrayList;
import java.util.List;

public final class MVSDKContext {

    private static final MVSDKContext INSTANCE = new MVSDKContext();

    private String appId;
    private String appKey;
    private final List<Long> campaignIds = new ArrayList<Long>();

    public static MVSDKContext getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public List<Long> getCampaignIds() {
        return campaignIds;
    }
}
