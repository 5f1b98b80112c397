package com.fenronix.khb.callback;

/**
 * Called once the logout from the conference server is done.
 */
public interface OnLogoutListener {
    void onLogout();
}
