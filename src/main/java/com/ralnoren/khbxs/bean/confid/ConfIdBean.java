package com.ralnoren.khbxs.bean.confid;

import org.litepal.crud.DataSupport;

/**
 * A conference id the user entered, kept per user ("-1" for a guest) for the join history.
 */
public class ConfIdBean extends DataSupport {
    private String userId;
    private String confId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }
}
