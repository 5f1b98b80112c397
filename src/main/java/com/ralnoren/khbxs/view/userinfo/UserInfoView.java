package com.ralnoren.khbxs.view.userinfo;

import com.ralnoren.khbxs.bean.common.UserInfoBean;

/**
 * 获取用户信息
 */
public interface UserInfoView extends BaseUserInfoView{
    /**
     *
     * @param msg 获取用户信息失败
     */
    void onError(String msg);
    /**
     * 获取用户信息成功
     */
    void getUserInfoSuccess(UserInfoBean userInfoBean);
}
