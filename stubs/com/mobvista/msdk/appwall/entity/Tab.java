// Stand-in for Mobvista's Tab (com.mobvista.msdk.appwall.entity): an app-wall tab's ad count and tab count.
package com.mobvista.msdk.appwall.entity;

public final class Tab {

    private int aqn;
    private int acn;

    public int getAqn() {
        return aqn;
    }

    public int getAcn() {
        return acn;
    }
}
