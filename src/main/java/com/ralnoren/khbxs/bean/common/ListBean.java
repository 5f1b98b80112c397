/*
 * Generic form of the list replies: the status plus a list of T, left null when the reply has no
 * list.
 */
package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;
import java.util.List;

public class ListBean<T> extends BaseBean {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
