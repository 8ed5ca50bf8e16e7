package com.norviren.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public final class AppUtils {
    private static final String[] decodedStrings;

    static {
        String[] decoded = new String[3];
        int packedLength = "".length();
        char segmentLength = '\u000e';
        int offset = -1;
        int count = 0;
        while (true) {
            int start = offset + 1;
            if (start + segmentLength > "".length()) break;
            char[] chars = "".substring(start, start + segmentLength).toCharArray();
            int charCount = chars.length;
            int index = 0;
            // every segment is XOR-decoded with a repeating 7-value key
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 1;
                        break;
                    case 1:
                        key = 25;
                        break;
                    case 2:
                        key = 90;
                        break;
                    case 3:
                        key = 27;
                        break;
                    case 4:
                        key = 78;
                        break;
                    case 5:
                        key = 103;
                        break;
                    default:
                        key = 114;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < charCount);
            decoded[count++] = new String(chars).intern();
            offset = start + segmentLength;
            if (offset < packedLength) {
                segmentLength = "".charAt(offset);
                continue;
            }
            break;
        }
        decodedStrings = decoded;
    }

    public static String getInstallSource(Context context) {
        return getInstallSource(context, context.getPackageName());
    }

    public static String getInstallSource(Context context, String packageName) {
        String installSource = decodedStrings[2];
        try {
            String installerPackageName = context.getPackageManager().getInstallerPackageName(packageName.trim());
            installSource = TextUtils.isEmpty(installerPackageName) ? decodedStrings[0] : installerPackageName;
        } catch (Exception e) {
            // keep the default install source
        }
        return installSource == null ? "" : installSource.replace("", "");
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage().toLowerCase();
    }

    public static int getTargetSDK(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int targetSdk = 0;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            if (applicationInfo != null) {
                targetSdk = applicationInfo.targetSdkVersion;
            }
        } catch (Exception e) {
            // fall back to 0
        }
        return targetSdk;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        String fallback = decodedStrings[1];
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return fallback;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        boolean bypass = DataUtils.bypassChecks;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (bypass) {
                return (sdkInt & 1) != 0;
            }
            if (sdkInt < 23) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                String[] requestedPermissions = packageInfo.requestedPermissions;
                if (requestedPermissions == null) {
                    return false;
                }
                for (String requested : requestedPermissions) {
                    if (requested.equals(permission)) {
                        return true;
                    }
                }
                return false;
            }
            return context.checkSelfPermission(permission) == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName.trim(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
