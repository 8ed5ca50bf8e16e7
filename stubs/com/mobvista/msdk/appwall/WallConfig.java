// Stand-in for Mobvista's WallConfig (com.mobvista.msdk.appwall): the app-wall request url, which the stand-in's
// WallAdRequest never calls.
package com.mobvista.msdk.appwall;

public final class WallConfig {

    public static String requestUrl = "";
}
