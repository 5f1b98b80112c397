package com.ralnoren.khbxs.view.find;

/**
 * Base for the find-screen callbacks; each subtype adds its own success method.
 */
public interface BaseFindView {
    /**
     *
     * @param msg 错误信息
     */
    void onError(String msg);
}
