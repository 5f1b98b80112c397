package com.fenronix.khb.type;

/**
 * Video mode of the conference; the description carries it as "0" FREE, "1" BROADCAST, "2" SYNC.
 */
public enum VideoModeEnum {
    FREE, SYNC, BROADCAST;

    public int asInt() {
        switch (this) {
            case BROADCAST:
                return 1;
            case SYNC:
                return 2;
            default:
                return 0;
        }
    }
}
