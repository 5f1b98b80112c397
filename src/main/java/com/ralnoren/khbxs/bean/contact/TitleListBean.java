/*
 * Holds a list of TitleBean entries on top of BaseBean; the list is null until set and is shared
 * by reference.
 */
package com.ralnoren.khbxs.bean.contact;

import com.ralnoren.khbxs.base.BaseBean;

import java.util.List;

public class TitleListBean extends BaseBean {
    private List<TitleBean> list;

    public List<TitleBean> getList() {
        return list;
    }

    public void setList(List<TitleBean> list) {
        this.list = list;
    }
}
