package com.fenronix.khb.msg;

/**
 * A text to show the user as a tip.
 */
public class TipsMsg {
    private int msgType;
    private String tips;

    public TipsMsg(int msgType, String tips) {
        this.msgType = msgType;
        this.tips = tips;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTips() {
        return tips;
    }
}
