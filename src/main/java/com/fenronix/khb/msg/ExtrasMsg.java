/*
 * Immutable event pairing a message code with a Bundle; the Bundle reference is stored and
 * returned as is, without a copy.
 */
package com.fenronix.khb.msg;

import android.os.Bundle;

/**
 * EventBus message with a Bundle of extras.
 */
public class ExtrasMsg {
    private int msgType;
    private Bundle extras;

    public ExtrasMsg(int msgType, Bundle extras) {
        this.msgType = msgType;
        this.extras = extras;
    }

    public int getMsgType() {
        return msgType;
    }

    public Bundle getExtras() {
        return extras;
    }
}
