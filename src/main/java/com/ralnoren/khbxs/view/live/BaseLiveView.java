package com.ralnoren.khbxs.view.live;

/**
 * Base for the live-screen callbacks; every live request reports failure through onError.
 */
public interface BaseLiveView {
    /**
     *
     * @param msg 错误信息
     */
    void onError(String msg);
}
