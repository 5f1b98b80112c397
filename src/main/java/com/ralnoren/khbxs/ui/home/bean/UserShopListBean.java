/*
 * Wraps a status string and a list of UserShopBean entries, which stays null until set. facticity
 * starts at -1000 instead of 0, so a value that was never set differs from a stored zero.
 */
package com.ralnoren.khbxs.ui.home.bean;

import java.util.List;

public class UserShopListBean {

    private String status;
    private List<UserShopBean> list;
    private int facticity = -1000;

    public int getFacticity() {
        return facticity;
    }

    public void setFacticity(int facticity) {
        this.facticity = facticity;
    }

    public List<UserShopBean> getList() {
        return list;
    }

    public void setList(List<UserShopBean> list) {
        this.list = list;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
