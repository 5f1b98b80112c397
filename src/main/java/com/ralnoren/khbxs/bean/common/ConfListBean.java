/*
 * Reply holding a list of conferences; the list stays null when the reply carries no list field.
 */
package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;
import java.util.List;

public class ConfListBean extends BaseBean {
    private List<ConfBean> list;

    public List<ConfBean> getList() {
        return list;
    }

    public void setList(List<ConfBean> list) {
        this.list = list;
    }
}
