// Stand-in for the native meeting SDK's configuration request (keeps the storage path).
package com.fenronix.jni;

public class ConfigRequest {

    private static volatile String extStoragePath = "";

    public ConfigRequest() {
    }

    public void setExtStoragePath(String path) {
        extStoragePath = path;
    }

    public static String getExtStoragePath() {
        return extStoragePath;
    }
}
