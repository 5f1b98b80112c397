/*
 * Adds one is_pay string, with a getter and setter, to whatever BaseBean holds.
 */
package com.ralnoren.khbxs.ui.home.bean;

import com.ralnoren.khbxs.base.BaseBean;

public class IsJoinMeeting extends BaseBean {

    private String is_pay;

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }
}
