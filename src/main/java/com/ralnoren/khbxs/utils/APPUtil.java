/*
 * Reads the app's package name and version code, and manages the folder holding downloaded
 * installers.
 */
package com.ralnoren.khbxs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public class APPUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup of the app's own package failing gives version code 0.
            return 0;
        }
    }

    /**
     * Where the update service keeps the downloaded installer.
     */
    public static File getApkDir(Context context) {
        File dir = new File(context.getFilesDir(), "update");
        // The result of mkdirs is ignored; it returns false when the folder already exists.
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes the installers downloaded before.
     */
    public static void removeOldApk(Context context) {
        File[] files = getApkDir(context).listFiles();
        // listFiles returns null when the path is not a readable directory, so nothing is deleted
        // then.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only names ending in ".apk" are removed; any other file in the folder is kept.
            if (file.getName().endsWith(".apk")) {
                file.delete();
            }
        }
    }
}
