/*
 * Copies an OkHttp response body into one fixed cache file, overwriting any earlier copy.
 */
package com.ralnoren.khbxs.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class WriteDiskUtil {
    /**
     * Writes the version file the server sent into the app's cache; null if that fails.
     */
    public static File writeResponseBodyToDisk(ResponseBody body) {
        File file = new File(App.getAppContext().getCacheDir(), "shellversion.ini");
        // Both streams close on every exit. Reading byteStream to the end consumes the body, so it
        // can't be read again.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only read bytes are written, since the last chunk may fill just part of the
                // 4096-byte buffer.
                out.write(buffer, 0, read);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
