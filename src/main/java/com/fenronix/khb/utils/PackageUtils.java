package com.fenronix.khb.utils;

import android.content.Context;

/**
 * Tells which app hosts the meeting module.
 */
public class PackageUtils {

    /** Package of the app this module ships in. */
    public static final String KHB_PACKAGE = "com.ralnoren.khbxs";

    public static boolean isKHBApp(Context context) {
        return isWhichApp(KHB_PACKAGE, context);
    }

    public static boolean isWhichApp(String packageName, Context context) {
        return context != null && packageName != null && packageName.equals(context.getPackageName());
    }
}
