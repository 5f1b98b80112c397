/*
 * Receives a DefaultConfConfigBean on success, or error text through BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

import com.ralnoren.khbxs.bean.common.DefaultConfConfigBean;

public interface GetDefaultConfConfigView extends BaseConfView {
    void onSuccess(DefaultConfConfigBean bean);
}
