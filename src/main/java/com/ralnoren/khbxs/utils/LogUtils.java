/*
 * Writes error and info messages to the Android log under one fixed tag. String.valueOf makes a
 * null message log as "null".
 */
package com.ralnoren.khbxs.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "khbxs";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
