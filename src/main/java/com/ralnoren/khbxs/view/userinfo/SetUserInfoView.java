/*
 * Success passes a result string; onError, declared here, passes the failure message.
 */
package com.ralnoren.khbxs.view.userinfo;

/**
 * 设置用户信息
 */
public interface SetUserInfoView extends BaseUserInfoView{
    /**
     * 设置用户信息成功
     */
    void onSetUserInfoSuccess(String result);

    void onError(String msg);
}
