/*
 * Immutable event naming a client, one of its devices and the kind of change, tagged with a
 * message code.
 */
package com.fenronix.khb.msg;

/**
 * A video device of a client was added, removed or changed.
 */
public class DeviceMsg {

    /**
     * These three values are the only kinds of change a receiver has to handle.
     */
    public enum ActionType {
        ADD, REMOVE, UPDATE
    }

    /**
     * The message code lets one receiver tell apart events that share this class.
     */
    private int msgType;
    private long clientId;
    private String deviceId;
    private ActionType actionType;

    public DeviceMsg(int msgType, long clientId, String deviceId, ActionType actionType) {
        this.msgType = msgType;
        this.clientId = clientId;
        this.deviceId = deviceId;
        this.actionType = actionType;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getClientId() {
        return clientId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public ActionType getActionType() {
        return actionType;
    }
}
