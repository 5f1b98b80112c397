/*
 * Receives a ServerListBean when the seeding server list succeeds; failures come through onError.
 */
package com.ralnoren.khbxs.view.common;

import com.ralnoren.khbxs.bean.common.ServerListBean;

public interface GetSeedingServerListView extends BaseCommonView {
    void onGetSeedingServerListSuccess(ServerListBean serverListBean);
}
