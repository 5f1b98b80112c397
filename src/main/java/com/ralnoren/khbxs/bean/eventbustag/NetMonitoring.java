package com.ralnoren.khbxs.bean.eventbustag;

/**
 * Posted on EventBus when the connectivity changes; netStatus tells whether a network is up.
 */
public class NetMonitoring {
    private boolean netStatus;

    public NetMonitoring(boolean netStatus) {
        this.netStatus = netStatus;
    }

    public boolean isNetStatus() {
        return netStatus;
    }
}
