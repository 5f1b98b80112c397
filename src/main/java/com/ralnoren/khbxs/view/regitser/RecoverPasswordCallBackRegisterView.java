/*
 * Password recovery callback: onSuccess carries no data, and only onError passes a message.
 */
package com.ralnoren.khbxs.view.regitser;

/**
 * 找回密码
 */
public interface RecoverPasswordCallBackRegisterView extends BaseRegisterView {
    void onSuccess();

    void onError(String msg);
}
