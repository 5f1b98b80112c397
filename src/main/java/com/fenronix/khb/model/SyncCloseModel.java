package com.fenronix.khb.model;

/**
 * A synced video the chair stopped showing: owner client id and device id.
 */
public class SyncCloseModel {
    private long clientId;
    private String vdId;

    public SyncCloseModel(long clientId, String vdId) {
        this.clientId = clientId;
        this.vdId = vdId;
    }

    public long getClientId() {
        return clientId;
    }

    public String getVdId() {
        return vdId;
    }
}
