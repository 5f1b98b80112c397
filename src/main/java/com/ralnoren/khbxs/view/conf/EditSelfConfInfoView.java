/*
 * Receives the resulting ConfBean on success, or error text from BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

import com.ralnoren.khbxs.bean.common.ConfBean;

public interface EditSelfConfInfoView extends BaseConfView {
    void onSuccess(ConfBean confBean);
}
