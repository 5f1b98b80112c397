package com.fenronix.xview.utils;

import android.os.Environment;

import java.io.File;

/**
 * File locations of the meeting module.
 */
public class Utils {

    private static final String ROOT_DIR = "fenronix";

    /**
     * The module's folder on external storage (created when missing), handed to the SDK as its
     * storage path. Null when the folder cannot be created.
     */
    public static String getAppRootFile() {
        File root = new File(Environment.getExternalStorageDirectory(), ROOT_DIR);
        if (!root.exists() && !root.mkdirs()) {
            return null;
        }
        return root.getAbsolutePath();
    }
}
