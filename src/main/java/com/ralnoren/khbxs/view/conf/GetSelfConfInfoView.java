/*
 * Receives one ConfBean on success, or error text through BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

import com.ralnoren.khbxs.bean.common.ConfBean;

public interface GetSelfConfInfoView extends BaseConfView {
    void onGetSelfConfInfoSuccess(ConfBean confBean);
}
