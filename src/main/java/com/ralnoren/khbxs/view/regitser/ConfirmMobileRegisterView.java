/*
 * Check result callback: onFinish passes a token string, and onError passes the failure message.
 */
package com.ralnoren.khbxs.view.regitser;

/**
 * 忘记密码或绑定手机号校验手机和验证码
 */
public interface ConfirmMobileRegisterView extends BaseRegisterView {
    void onFinish(String token);

    void onError(String msg);
}
