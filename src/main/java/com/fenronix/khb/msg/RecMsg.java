/*
 * Holds one received chat message in public mutable fields: sender uid, message type and text.
 */
package com.fenronix.khb.msg;

/**
 * 大并发过来的聊天信息
 */
public class RecMsg
{
    public String uid;
    public int msgType;
    public String msg;

    public RecMsg(String uid, int msgType, String msg){
        this.uid = uid;
        this.msgType = msgType;
        this.msg = msg;
    }
}
