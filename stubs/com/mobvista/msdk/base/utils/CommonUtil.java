// Stand-in for Mobvista's CommonUtil (com.mobvista.msdk.base.utils): campaign ids as the JSON array text.
package com.mobvista.msdk.base.utils;

import org.json.JSONArray;

public final class CommonUtil {

    public static String getExOrInsIds(JSONArray ids) {
        return ids.toString();
    }
}
