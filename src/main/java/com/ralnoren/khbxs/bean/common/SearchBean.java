/*
 * Pairs a GroupBean and a UserBean with a TYPE tag that has two values, GROUP and USER.
 */
package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.group.GroupBean;

public class SearchBean extends BaseBean {

    private GroupBean groupBean;
    private UserBean userBean;
    /**
     * type stays null until it is set, and no setter checks it against which bean is filled, so
     * callers have to keep the tag and the bean in step.
     */
    private TYPE type;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public GroupBean getGroupBean() {
        return groupBean;
    }

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public enum TYPE {
        GROUP, USER;
    }
}
