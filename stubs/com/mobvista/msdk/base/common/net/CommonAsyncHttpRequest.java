// Stand-in for Mobvista's CommonAsyncHttpRequest (com.mobvista.msdk.base.common.net): the stand-in keeps no
// request loaders, so there is nothing to clear.
package com.mobvista.msdk.base.common.net;

public final class CommonAsyncHttpRequest {

    public static void clearTaskLoaderMap() {
    }
}
