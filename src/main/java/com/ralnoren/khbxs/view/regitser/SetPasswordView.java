/*
 * Password setting callback; onSuccess carries no data, and onError passes the failure message.
 */
package com.ralnoren.khbxs.view.regitser;

/**
 * 设置新密码或绑定手机号设置密码
 */
public interface SetPasswordView extends BaseRegisterView {
    void onSuccess();

    void onError(String msg);
}
