// Stand-in for Mobvista's WallAdRequest (com.mobvista.msdk.appwall.data.net): an app-wall request that never
// reaches a network, so its handler gets no response.
package com.mobvista.msdk.appwall.data.net;

import android.content.Context;

import com.mobvista.msdk.base.common.net.CommonRequestParams;

public final class WallAdRequest {

    public WallAdRequest(Context context) {
    }

    public WallAdRequest(Context context, int requestType) {
    }

    public void get(String url, CommonRequestParams params, WallResponseHandler handler) {
    }
}
