package com.ralnoren.khbxs.view.regitser;

/**
 * 手机号码是否可用
 */
public interface AvailableMobileRegisterView extends BaseRegisterView {
    /**
     * @param status 手机号注册状态
     */
    void onAvailableMobileSuccess(int status);

    /**
     * @param msg 错误信息
     */
    void onError(String msg);
}
