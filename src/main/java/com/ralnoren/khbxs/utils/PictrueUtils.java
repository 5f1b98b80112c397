package com.ralnoren.khbxs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralnoren.khbxs.base.CommonData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictrueUtils {

    /**
     * The full address of an image the server names; a path alone is on the app's server.
     */
    public static String getImageUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return CommonData.mainUrl + (url.startsWith("/") ? "" : "/") + url;
    }

    public static Bitmap drawableToBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Saves the bitmap as a PNG in the app's cache and returns its path (null if it can't).
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(App.getAppContext().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
