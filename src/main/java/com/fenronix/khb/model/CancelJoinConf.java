/*
 * Immutable pair of a conference id and a peer id, fixed in the constructor and only read
 * afterwards.
 */
package com.fenronix.khb.model;

/**
 * Withdraws an invitation sent with InviteJoinConf.
 */
public class CancelJoinConf {
    private long confId;
    private long peerId;

    public CancelJoinConf(long confId, long peerId) {
        this.confId = confId;
        this.peerId = peerId;
    }

    public long getConfId() {
        return confId;
    }

    public long getPeerId() {
        return peerId;
    }
}
