// Stand-in for Mobvista's CampaignClickDao (com.mobvista.msdk.base.db): the stand-in records no clicks, so there
// is nothing to expire and no clicked campaign ids to report.
package com.mobvista.msdk.base.db;

public final class CampaignClickDao {

    private static CampaignClickDao instance;

    private CampaignClickDao() {
    }

    public static synchronized CampaignClickDao getInstance(CommonSDKDBHelper helper) {
        if (instance == null) {
            instance = new CampaignClickDao();
        }
        return instance;
    }

    public void cleanExpire() {
    }

    public String queryPreClickAvoidRepetition(String unitId) {
        return "";
    }
}
