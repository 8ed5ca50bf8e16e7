/*
 * Resolves resource ids by name within the app's own package, one resource type per method;
 * getIdentifier gives 0 when no resource matches.
 */
package com.soldarel.app.helper;

import android.content.Context;

public class ViewHelper {
    public static int getId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }

    public static int getLayout(Context context, String layoutName) {
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }

    public static String getString(Context context, String stringName) {
        int id = context.getResources().getIdentifier(stringName, "string", context.getPackageName());
        // Id 0 means there is no such string, so null is returned instead of looking it up.
        return id == 0 ? null : context.getString(id);
    }

    public static int getDrawableId(Context context, String drawableName) {
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }
}
