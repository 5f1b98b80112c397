/*
 * Receives a ServerListBean on success, with errors through the inherited onError callback.
 */
package com.ralnoren.khbxs.view.common;

import com.ralnoren.khbxs.bean.common.ServerListBean;

public interface GetVideoServeristView extends BaseCommonView {
    void onGetVideoServeristSuccess(ServerListBean serverListBean);
}
