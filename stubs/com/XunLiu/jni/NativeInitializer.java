// Stand-in for the native meeting SDK's library initializer: nothing native is loaded; it only records that setup ran.
package com.XunLiu.jni;

import android.content.Context;

public class NativeInitializer {

    private static NativeInitializer instance;
    private static volatile boolean initialized;

    private NativeInitializer() {
    }

    public static synchronized NativeInitializer getIntance(Context context) {
        if (instance == null) instance = new NativeInitializer();
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
