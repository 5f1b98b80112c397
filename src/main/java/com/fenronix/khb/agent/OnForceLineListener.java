package com.fenronix.khb.agent;

/**
 * The same account logged in elsewhere and this client was forced off line.
 */
public interface OnForceLineListener {
    void onForceLine();
}
