package com.ralnoren.khbxs.bean.common;

import com.google.gson.annotations.SerializedName;
import com.ralnoren.khbxs.base.BaseBean;

/**
 * Reply of the login: the session token and the user's info (JSON key "user").
 */
public class LoginDataBean extends BaseBean {
    private String token;
    @SerializedName("user")
    private UserInfoBean userInfoBean;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }
}
