/*
 * Receives the full list of UserBean on success, or error text through BaseContactView.
 */
package com.ralnoren.khbxs.view.contact;

import com.ralnoren.khbxs.bean.common.UserBean;
import java.util.List;

public interface GetContactAllListView extends BaseContactView {
    void onGetContactAllListSuccess(List<UserBean> list);
}
