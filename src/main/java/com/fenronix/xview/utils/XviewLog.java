/*
 * A thin wrapper over android.util.Log in which each method writes only while its static flag is
 * true. ai logs at info level under TAG2, gated by isDebuggable2, and ki does the same under TAG3,
 * gated by isDebuggable3. All the other methods are gated by isDebuggable and use either the
 * caller's tag or TAG.
 */
package com.fenronix.xview.utils;

import android.util.Log;

public class XviewLog {

    public static final String TAG = "XViewSDK";

    public static final String TAG2 = "FenronixElsen";
    public static final String TAG3 = "ElsenKotlin";

    /**
     * The flags are mutable, and all start true, so changing one at runtime affects every later
     * call in its group.
     */
    public static boolean isDebuggable = true;
    public static boolean isDebuggable2 = true;
    public static boolean isDebuggable3 = true;

    public static void ai(String msg) {
        if (isDebuggable2) {
            Log.i(TAG2, msg);
        }
    }
    public static void ki(String msg) {
        if (isDebuggable3) {
            Log.i(TAG3, msg);
        }
    }

    /**
     * The overloads with a tag argument log under that tag; the ones without it use TAG.
     */
    public static void i(String tag, String msg) {
        if (isDebuggable) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebuggable) {
            Log.e(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebuggable) {
            Log.w(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebuggable) {
            Log.d(tag, msg);
        }
    }

    public static void i(String msg) {
        if (isDebuggable) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebuggable) {
            Log.e(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (isDebuggable) {
            Log.w(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isDebuggable) {
            Log.d(TAG, msg);
        }
    }

}
