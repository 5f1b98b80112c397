package com.fenronix.khb.msg;

/**
 * Pages of a share changed; extra1 is the share (board) id.
 */
public class ShareMsg {
    private int msgType;
    private String extra1;

    public ShareMsg(int msgType, String extra1) {
        this.msgType = msgType;
        this.extra1 = extra1;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getExtra1() {
        return extra1;
    }
}
