package com.fenronix.khb.msg;

/**
 * Share started / ended / video backup; flag is the isAuth or isSyncFrc argument.
 */
public class ShareActionMsg {
    private int msgType;
    private boolean flag;

    public ShareActionMsg(int msgType) {
        this.msgType = msgType;
    }

    public ShareActionMsg(int msgType, boolean flag) {
        this.msgType = msgType;
        this.flag = flag;
    }

    public int getMsgType() {
        return msgType;
    }
}
