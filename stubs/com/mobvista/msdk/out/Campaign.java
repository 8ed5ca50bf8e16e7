// Stand-in for Mobvista's Campaign (com.mobvista.msdk.out): one plain ad made from its unit id (the app name), a
// plain description and call to action, and no images (the stand-in fetches none).
package com.mobvista.msdk.out;

public final class Campaign {

    private final String unitId;

    public Campaign(String unitId) {
        this.unitId = unitId;
    }

    public String getAppName() {
        return unitId;
    }

    public String getAppDesc() {
        return "Native ad";
    }

    public String getAdCall() {
        return "Install";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }
}
