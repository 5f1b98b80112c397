/*
 * Holds a list of ServerBean entries on top of BaseBean; the list is null until set and is shared
 * by reference.
 */
package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;

import java.util.List;

public class ServerListBean extends BaseBean {
    private List<ServerBean> list;

    public List<ServerBean> getList() {
        return list;
    }

    public void setList(List<ServerBean> list) {
        this.list = list;
    }
}
