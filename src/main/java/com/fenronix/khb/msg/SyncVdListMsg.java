/*
 * Immutable event pairing a message code with a list of SyncVdModel; the list reference is kept
 * without a copy.
 */
package com.fenronix.khb.msg;

import com.fenronix.khb.model.SyncVdModel;

import java.util.List;

/**
 * A list of synced videos to close (12295) or move (12296).
 */
public class SyncVdListMsg {
    private int msgType;
    private List<SyncVdModel> list;

    public SyncVdListMsg(int msgType, List<SyncVdModel> list) {
        this.msgType = msgType;
        this.list = list;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * The element type is whatever the caller assigns to; the cast is unchecked, so reading
     * elements as anything but SyncVdModel fails at use.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList() {
        return (List<T>) list;
    }
}
