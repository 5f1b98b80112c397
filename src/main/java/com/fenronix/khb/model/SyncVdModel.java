/*
 * Describes a synchronized-view target: destination device, destination client, position and a
 * syncing flag, set through the constructor or from parsed strings. getSyncSignal wraps one video
 * element in an xml root. getWrapperSignal returns the bare element followed by a space, so
 * consecutive elements stay separated.
 */
package com.fenronix.khb.model;

/**
 * Description: 同步画面类
 */
public class SyncVdModel {

    private String destDeviceId;
    private long destClientId;
    private int IsSyncing;
    private int pos;
    private boolean isBroadcastOpen;

    public SyncVdModel() {
    }

    public SyncVdModel(String destDeviceId, long destClientId, int pos) {
        this.destDeviceId = destDeviceId;
        this.destClientId = destClientId;
        this.pos = pos;
    }

    public String getDestDeviceId() {
        return destDeviceId;
    }

    public void setDestDeviceId(String destDeviceId) {
        this.destDeviceId = destDeviceId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(String pos) {
        // Non-numeric text throws NumberFormatException.
        this.pos = Integer.parseInt(pos);
    }

    public long getDestClientId() {
        return destClientId;
    }

    public void setDestClientId(String destClientId) {
        this.destClientId = Long.parseLong(destClientId);
    }

    public boolean getIsSyncing() {
        // The flag is kept as the parsed int, and only 1 counts as syncing.
        return IsSyncing == 1;
    }

    public void setIsSyncing(String IsSyncing) {
        this.IsSyncing = Integer.parseInt(IsSyncing);
    }

    public String getSyncSignal() {
        // Full, PageId and IsSyncing are fixed text, and the IsSyncing field does not feed in.
        // Example: device "d", client 5 and pos 2 give DstDeviceID='d' DstUserID='5' ... Pos='2'.
        return "<xml><video DstDeviceID='" + destDeviceId + "' DstUserID='" + destClientId + "' Full='0' PageId='0' IsSyncing='1' Pos='" + pos + "'/></xml>";
    }

    public String getWrapperSignal() {
        return "<video DstDeviceID='" + destDeviceId + "' DstUserID='" + destClientId + "' Full='0' PageId='0' IsSyncing='1' Pos='" + pos + "'/> ";
    }

    public boolean isBroadcastOpen() {
        return isBroadcastOpen;
    }

    public void setBroadcastOpen(boolean broadcastOpen) {
        isBroadcastOpen = broadcastOpen;
    }
}
