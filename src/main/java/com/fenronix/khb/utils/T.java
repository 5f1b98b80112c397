/*
 * Shows a toast only when the context is non-null; each public method ends in the private show,
 * which makes that check.
 */
package com.fenronix.khb.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast shortcuts. A null context shows nothing.
 */
public class T {

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        // The context is checked here as well, because getString needs it before show can test it.
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (context != null) {
            Toast.makeText(context, msg, duration).show();
        }
    }
}
