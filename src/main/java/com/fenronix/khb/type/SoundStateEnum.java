package com.fenronix.khb.type;

/**
 * Microphone state of a client: OPENED while it holds the speak right.
 */
public enum SoundStateEnum {
    NORMAL, OPENED
}
