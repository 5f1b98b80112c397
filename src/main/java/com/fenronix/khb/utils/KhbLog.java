package com.fenronix.khb.utils;

import android.util.Log;

/**
 * Error-level logging of the meeting module; isDebuggable off drops every line.
 */
public class KhbLog {

    public static final String TAG = "KhbLog";

    public static boolean isDebuggable = true;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebuggable) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
