package com.ralnoren.khbxs.base;

import java.io.Serializable;

/**
 * The status every server reply carries; "ok" means the request succeeded, anything else is the
 * server's error status.
 */
public class BaseBean implements Serializable {
    private String status;

    public BaseBean() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return "ok".equals(status);
    }
}
