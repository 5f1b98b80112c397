/*
 * Starts the instant-messaging SDK with the application context. Only after the SDK reports it is
 * initialised does it register the message listener and log in with the stored mobile. Login
 * results and init failure are written to one static connection state, which getConnectState
 * reads.
 */
package com.ralnoren.khbxs.ui.chat.common;

import android.content.Context;

import com.ralnoren.khbxs.utils.LogUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.SqlOperateHelper;
import com.yuntongxun.ecsdk.ECDevice;

/**
 * The instant-messaging connection: initialises the IM SDK, logs in as the stored user (by
 * mobile) and keeps each incoming message as its thread's last message (SqlOperateHelper).
 */
public class SDKCoreHelper {
    /**
     * Reads CONNECT_FAILED until the login callback reports a state, and again after an init
     * failure.
     */
    private static ECDevice.ECConnectState sConnectState = ECDevice.ECConnectState.CONNECT_FAILED;

    public static ECDevice.ECConnectState getConnectState() {
        return sConnectState;
    }

    public static void init(Context context) {
        // Read once here, so incoming messages are stored under the mobile of the user signed in
        // at init time.
        final String mobile = SpUtils.getUserInfo(context).getMobile();
        ECDevice.initial(context.getApplicationContext(), new ECDevice.InitListener() {
            @Override
            public void onInitialized() {
                ECDevice.setOnReceiveMessageListener((from, text, time) ->
                        SqlOperateHelper.updateThread(mobile, from, text, time, true));
                ECDevice.login(mobile, state -> {
                    sConnectState = state;
                    LogUtils.i("IM connect state " + state);
                });
            }

            @Override
            public void onError(Exception exception) {
                sConnectState = ECDevice.ECConnectState.CONNECT_FAILED;
                LogUtils.e("IM init failed " + exception);
            }
        });
    }
}
