/*
 * Receives a ServerListBean on success; failures arrive through the inherited onError callback.
 */
package com.ralnoren.khbxs.view.common;

import com.ralnoren.khbxs.bean.common.ServerListBean;

public interface GetServerListView extends BaseCommonView {
    void onGetServerListSuccess(ServerListBean serverListBean);
}
