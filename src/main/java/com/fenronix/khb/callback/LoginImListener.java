package com.fenronix.khb.callback;

/**
 * Login state of the conference server connection: result 0 when logged in, otherwise the
 * error; onConnectLost when an established connection drops.
 */
public interface LoginImListener {
    void onLogin(int result);

    void onConnectLost();
}
