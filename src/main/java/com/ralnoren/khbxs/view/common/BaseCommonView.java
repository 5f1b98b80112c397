/*
 * Error callback extended by the result views in this package, receiving failure text.
 */
package com.ralnoren.khbxs.view.common;

public interface BaseCommonView {
    void onError(String msg);
}
