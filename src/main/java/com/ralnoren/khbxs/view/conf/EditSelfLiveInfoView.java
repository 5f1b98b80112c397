/*
 * Receives the resulting LiveBean on success, or error text from BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

import com.ralnoren.khbxs.bean.common.LiveBean;

public interface EditSelfLiveInfoView extends BaseConfView {
    void onEditLiveSuccess(LiveBean liveBean);
}
