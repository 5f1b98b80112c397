/*
 * Code sending callback; onSendSuccess carries no data, and onError passes the failure message.
 */
package com.ralnoren.khbxs.view.regitser;

/**
 * 发送验证码
 */
public interface SendValidateRegisterView extends BaseRegisterView {
    void onSendSuccess();

    void onError(String msg);
}
