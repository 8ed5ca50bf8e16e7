// Stand-in for Mobvista's CommonSDKDBHelper (com.mobvista.msdk.base.db): the SDK's database, which holds no rows here.
package com.mobvista.msdk.base.db;

import android.content.Context;

public final class CommonSDKDBHelper {

    private static CommonSDKDBHelper instance;

    private CommonSDKDBHelper() {
    }

    public static synchronized CommonSDKDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CommonSDKDBHelper();
        }
        return instance;
    }
}
