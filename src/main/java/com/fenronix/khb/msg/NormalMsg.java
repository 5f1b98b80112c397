package com.fenronix.khb.msg;

/**
 * EventBus message carrying a code (see MessageType) and, for some codes, a client id.
 */
public class NormalMsg {
    private int msgType;
    private long arg1;

    public NormalMsg(int msgType) {
        this.msgType = msgType;
    }

    public NormalMsg(int msgType, long arg1) {
        this.msgType = msgType;
        this.arg1 = arg1;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getArg1() {
        return arg1;
    }
}
