/*
 * onSuccess hands over a LoginDataBean; onError, declared here rather than inherited, carries
 * failures.
 */
package com.ralnoren.khbxs.view.regitser;

import com.ralnoren.khbxs.bean.common.LoginDataBean;

/**
 * 登录回调
 */
public interface LoginCallBackRegisterView extends BaseRegisterView {
    void onSuccess(LoginDataBean bean);

    void onError(String msg);
}
