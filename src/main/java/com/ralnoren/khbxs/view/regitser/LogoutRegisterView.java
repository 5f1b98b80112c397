/*
 * onLoginCallBackRegisterSuccess and onError each pass a single message string to the implementer.
 */
package com.ralnoren.khbxs.view.regitser;

public interface LogoutRegisterView extends BaseRegisterView {
    void onLoginCallBackRegisterSuccess(String msg);

    void onError(String msg);
}
