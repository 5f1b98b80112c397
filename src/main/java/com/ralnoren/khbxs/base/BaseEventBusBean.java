package com.ralnoren.khbxs.base;

/**
 * EventBus message of the meeting server login state: code 1 connected, 0 lost.
 */
public class BaseEventBusBean {
    private int code;
    private String msg;

    public BaseEventBusBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
