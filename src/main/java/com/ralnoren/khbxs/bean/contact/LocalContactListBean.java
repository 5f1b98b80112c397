/*
 * Reply holding a list of LocalContactBean entries, null if the reply has no list field.
 */
package com.ralnoren.khbxs.bean.contact;

import com.ralnoren.khbxs.base.BaseBean;
import java.util.List;

public class LocalContactListBean extends BaseBean {
    private List<LocalContactBean> list;

    public List<LocalContactBean> getList() {
        return list;
    }

    public void setList(List<LocalContactBean> list) {
        this.list = list;
    }
}
