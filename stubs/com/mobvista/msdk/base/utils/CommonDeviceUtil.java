// Stand-in for Mobvista's CommonDeviceUtil (com.mobvista.msdk.base.utils): one random id per process.
package com.mobvista.msdk.base.utils;

import java.util.UUID;

public final class CommonDeviceUtil {

    private static final UUID UUID_OF_PROCESS = UUID.randomUUID();

    public static UUID getUUID() {
        return UUID_OF_PROCESS;
    }
}
