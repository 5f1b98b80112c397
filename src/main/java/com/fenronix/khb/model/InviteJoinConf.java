/*
 * Immutable holder of a conference id, its password and the invited peer id, all fixed by the
 * constructor.
 */
package com.fenronix.khb.model;

/**
 * Invitation of another (logged-in) user into a conference.
 */
public class InviteJoinConf {
    private long confId;
    /**
     * Kept exactly as passed in; nothing here checks it for null or empty.
     */
    private String password;
    private long peerId;

    public InviteJoinConf(long confId, String password, long peerId) {
        this.confId = confId;
        this.password = password;
        this.peerId = peerId;
    }

    public long getConfId() {
        return confId;
    }

    public String getPassword() {
        return password;
    }

    public long getPeerId() {
        return peerId;
    }
}
