package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;

/**
 * Reply of creating a conference: the new conference id.
 */
public class CidBean extends BaseBean {
    private String cid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
