// Stand-in for the CloudTech/YeahMobi ad SDK's AdvertisingIdClient (com.pridefen.ads.utils.gp): it asks Google Play
// services for the advertising id, which this machine does not have, so it always fails.
package com.pridefen.ads.utils.gp;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {

    public static Object getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }
}
