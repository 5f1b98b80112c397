/*
 * Reply holding a list of UserBean entries; the list stays null when the reply carries no list
 * field.
 */
package com.ralnoren.khbxs.bean.contact;

import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.common.UserBean;
import java.util.List;

public class ListUserBean extends BaseBean {
    private List<UserBean> list;

    public List<UserBean> getList() {
        return list;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }
}
