/*
 * Receives a list of UserBean on success, or error text through BaseContactView callbacks.
 */
package com.ralnoren.khbxs.view.contact;

import com.ralnoren.khbxs.bean.common.UserBean;
import java.util.List;

public interface GetAdministrativeAssistantListView extends BaseContactView {
    void onGetAdministrativeAssistantListSuccess(List<UserBean> list);
}
