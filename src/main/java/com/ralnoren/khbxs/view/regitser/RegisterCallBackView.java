/*
 * Registration callback; onSuccess carries no data, and onError passes the failure message.
 */
package com.ralnoren.khbxs.view.regitser;

/**
 * 注册回调
 */
public interface RegisterCallBackView extends BaseRegisterView {
    void onSuccess();

    void onError(String msg);
}
