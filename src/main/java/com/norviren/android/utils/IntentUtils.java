package com.norviren.android.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class IntentUtils {
    private IntentUtils() {
    }

    /** Starts the given activity of an installed package, or its launcher activity when none is named. */
    public static Intent getIntentStartActivity(Context context, String packageName, String activityName) {
        Intent intent = TextUtils.isEmpty(activityName)
                ? context.getPackageManager().getLaunchIntentForPackage(packageName)
                : new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(packageName, activityName));
        return intent == null ? null : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The store page of a package; the activity name has no place in a store link. */
    public static Intent getOpenStoreIntent(String packageName, String activityName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
