// Stand-in for the Yuntongxun instant-messaging SDK (vendor jar, not served): initialisation, login state and the
// incoming-message listener. There is no IM server behind it: login connects at once and no message arrives by itself.
package com.yuntongxun.ecsdk;

import android.content.Context;

public class ECDevice {
    public enum ECConnectState {
        CONNECTING, CONNECT_FAILED, CONNECT_SUCCESS
    }

    public interface InitListener {
        void onInitialized();

        void onError(Exception exception);
    }

    public interface OnConnectListener {
        void onConnectState(ECConnectState state);
    }

    public interface OnReceiveMessageListener {
        void onReceivedMessage(String from, String text, long time);
    }

    private static boolean sInitialized;
    private static OnReceiveMessageListener sMessageListener;

    public static void initial(Context context, InitListener listener) {
        sInitialized = true;
        listener.onInitialized();
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void login(String userId, OnConnectListener listener) {
        listener.onConnectState(ECConnectState.CONNECTING);
        listener.onConnectState(sInitialized && userId != null ? ECConnectState.CONNECT_SUCCESS : ECConnectState.CONNECT_FAILED);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sMessageListener = listener;
    }
}
