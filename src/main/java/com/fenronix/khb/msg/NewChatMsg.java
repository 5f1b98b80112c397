package com.fenronix.khb.msg;

/**
 * Chat messages were added to Holder's list: start is the index of the first new one.
 */
public class NewChatMsg {
    public int msgType;
    public int start;
    public int count;

    public NewChatMsg(int msgType, int start, int count) {
        this.msgType = msgType;
        this.start = start;
        this.count = count;
    }
}
