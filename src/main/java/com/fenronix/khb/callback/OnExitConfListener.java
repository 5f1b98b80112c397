package com.fenronix.khb.callback;

/**
 * This client has left the conference (by itself, kicked, or the conference was closed).
 */
public interface OnExitConfListener {
    void onExitConf(long confId);
}
