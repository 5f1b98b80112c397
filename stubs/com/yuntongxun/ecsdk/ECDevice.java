// Stand-in for the Yuntongxun instant-messaging SDK (vendor jar, not served): initialisation, login state and the
// incoming-message listener. There is no IM server behind it: login connects at once, and messages come only from
// another user's client in this process (ECDevice.User, for tests and tries), to the user logged in here.
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
    private static String sUserId;

    public static void initial(Context context, InitListener listener) {
        sInitialized = true;
        listener.onInitialized();
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void login(String userId, OnConnectListener listener) {
        listener.onConnectState(ECConnectState.CONNECTING);
        boolean connected = sInitialized && userId != null;
        sUserId = connected ? userId : null;
        listener.onConnectState(connected ? ECConnectState.CONNECT_SUCCESS : ECConnectState.CONNECT_FAILED);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sMessageListener = listener;
    }

    /** Another user's client: what it sends reaches the addressee's listener on the main thread, as the SDK's do. */
    public static final class User {
        private final String userId;

        public User(String userId) {
            this.userId = userId;
        }

        /** Sends a text now; false, and nothing delivered, unless the addressee is logged in here with a listener. */
        public boolean send(String to, String text) {
            OnReceiveMessageListener listener = sMessageListener;
            if (listener == null || !to.equals(sUserId)) {
                return false;
            }
            long time = System.currentTimeMillis();
            new Handler(Looper.getMainLooper()).post(() -> listener.onReceivedMessage(userId, text, time));
            return true;
        }
    }
}
