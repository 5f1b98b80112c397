package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;

/**
 * Reply of the mobile checks: the validation token, and whether the mobile is free to register (1) or registered (0).
 */
public class TokenBean extends BaseBean {
    private String token;
    private int available;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }
}
