package com.fenronix.khb.type;

/**
 * Presence of a client in the conference.
 */
public enum ClientStatusEnum {
    ONLINE, OFFLINE
}
