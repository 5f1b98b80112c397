/*
 * Error callback shared by the conference result views that extend it.
 */
package com.ralnoren.khbxs.view.conf;

public interface BaseConfView {
    void onError(String msg);
}
