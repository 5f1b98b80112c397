/*
 * Receives a list of ConfBean on success, or error text through BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

import com.ralnoren.khbxs.bean.common.ConfBean;
import java.util.List;

public interface GetConfListView extends BaseConfView {
    void onGetConfListSuccess(List<ConfBean> confList);
}
