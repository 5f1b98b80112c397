package com.fenronix.khb.callback;

/**
 * Result of entering a conference: 0 once the conference data is loaded and the meeting screen
 * opens, otherwise the SDK's non-zero join result.
 */
public interface EnterConfListener {
    void onEnterConf(int result);
}
