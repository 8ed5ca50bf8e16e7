/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, using a
 * service name built once by the static initializer and reused by getNetworkInfo. Each
 * isConnected* method fetches a fresh NetworkInfo, treats a null result as disconnected, then
 * narrows by type. isConnectedFast defers to isConnectionFast, which also reads the shared
 * DataUtils.bypassChecks flag.
 */
package com.norviren.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnUtils {
    /**
     * Set only by the static initializer, which XORs each character of a literal with the cycling
     * keys 76, 75, 52, 28, 2, 87, 54 and interns the result.
     */
    private static final String connectivityServiceName;

    public static NetworkInfo getNetworkInfo(Context context) {
        // getActiveNetworkInfo returns null when no network is active, so every caller checks for
        // null before use.
        return ((ConnectivityManager) context.getSystemService(connectivityServiceName)).getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isConnectedFast(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected() && isConnectionFast(networkInfo.getType(), networkInfo.getSubtype());
    }

    public static boolean isConnectedMobileData(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        // Type 0 is ConnectivityManager.TYPE_MOBILE; type 1, checked by isConnectedWifi, is
        // TYPE_WIFI.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 0;
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 1;
    }

    /**
     * With bypassChecks false, type 1 is fast, type 0 is fast or slow by subtype as listed below,
     * and any other type ends as false. With bypassChecks true the subtype is ignored and only odd
     * types count, so type 1 gives true and type 0 gives false.
     */
    public static boolean isConnectionFast(int type, int subtype) {
        boolean bypass = DataUtils.bypassChecks;
        if (!bypass && type == 1) {
            return true;
        }
        if (!bypass) {
            if (type == 0) {
                switch (subtype) {
                    case 0:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        return true;
                    case 1:
                    case 4:
                    case 7:
                    case 11:
                        return false;
                    default:
                        return false;
                }
            }
            // Any other type is forced to 0 so the parity check below yields false; for example
            // type 6 without bypass returns false.
            type = 0;
        }
        return (type & 1) != 0;
    }

    static {
        char[] charArray = "".toCharArray();
        int length = charArray.length;
        int i = 0;
        if (length > 0) {
            do {
                char c = charArray[i];
                int key = 76;
                switch (i % 7) {
                    case 0:
                        break;
                    case 1:
                        key = 75;
                        break;
                    case 2:
                        key = 52;
                        break;
                    case 3:
                        key = 28;
                        break;
                    case 4:
                        key = 2;
                        break;
                    case 5:
                        key = 87;
                        break;
                    default:
                        key = 54;
                        break;
                }
                charArray[i] = (char) (c ^ key);
                i++;
            } while (length > i);
        }
        connectivityServiceName = new String(charArray).intern();
    }
}
