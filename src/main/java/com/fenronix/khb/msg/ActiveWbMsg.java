package com.fenronix.khb.msg;

/**
 * A page (0-based) of a share was made the active one.
 */
public class ActiveWbMsg {
    private int msgType;
    private String shareId;
    private int page;

    public ActiveWbMsg(int msgType, String shareId, int page) {
        this.msgType = msgType;
        this.shareId = shareId;
        this.page = page;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getShareId() {
        return shareId;
    }

    public int getPage() {
        return page;
    }
}
