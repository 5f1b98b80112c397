/*
 * Receives a CidBean once creation succeeds, or error text through BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

import com.ralnoren.khbxs.bean.common.CidBean;

public interface CreateConfView extends BaseConfView {
    void onCreateConfSuccess(CidBean cidBean);
}
