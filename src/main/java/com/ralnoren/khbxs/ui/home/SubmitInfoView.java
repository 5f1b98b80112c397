/*
 * Callbacks for a submit request: a result on success, a message on failure.
 */
package com.ralnoren.khbxs.ui.home;

import com.ralnoren.khbxs.ui.home.bean.SubmitResultBean;

public interface SubmitInfoView extends BaseCompanyView {
    void onSubmitInfoSuccess(SubmitResultBean s);

    @Override
    void onError(String msg);
}
