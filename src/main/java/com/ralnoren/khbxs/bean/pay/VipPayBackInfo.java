/*
 * Carries a VIP flag and a message on top of BaseBean's fields; until set, the flag is false and
 * the message is null.
 */
package com.ralnoren.khbxs.bean.pay;

import com.ralnoren.khbxs.base.BaseBean;

/**
 * 支付返回信息
 */
public class VipPayBackInfo extends BaseBean {

    private boolean isVip;
    private String msg;

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
