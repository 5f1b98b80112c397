/*
 * Receives a LiveBean on success, or error text through BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

import com.ralnoren.khbxs.bean.common.LiveBean;

public interface GetSelfLiveInfoView extends BaseConfView {
    void onGetSelfLiveInfoSuccess(LiveBean liveBean);
}
