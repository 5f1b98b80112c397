/*
 * Immutable event carrying a message code and a SyncVdModel list; the list is stored by reference,
 * not copied.
 */
package com.fenronix.khb.msg;

import com.fenronix.khb.model.SyncVdModel;

import java.util.List;

/**
 * A list of synced videos to open (12294).
 */
public class SyncVdListOpenMsg {
    private int msgType;
    private List<SyncVdModel> list;

    public SyncVdListOpenMsg(int msgType, List<SyncVdModel> list) {
        this.msgType = msgType;
        this.list = list;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * The caller picks T; nothing checks it, so an element type other than SyncVdModel throws
     * ClassCastException when an element is read.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList() {
        return (List<T>) list;
    }
}
