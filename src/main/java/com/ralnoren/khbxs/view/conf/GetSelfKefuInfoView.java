/*
 * Receives a KefuBean on success, or error text through BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

import com.ralnoren.khbxs.bean.common.KefuBean;

public interface GetSelfKefuInfoView extends BaseConfView {
    void onGetSelfKefuInfoSuccess(KefuBean kefuBean);
}
