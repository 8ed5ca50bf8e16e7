// Stand-in for Mobvista's CommonRequestParams (com.mobvista.msdk.base.common.net): request parameters in order.
package com.mobvista.msdk.base.common.net;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonRequestParams {

    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void add(String key, String value) {
        params.put(key, value);
    }
}
