/*
 * Each contact call becomes one ApiManager request, which goes with the callback to
 * CommonModel.request. The class keeps no state.
 */
package com.ralnoren.khbxs.model;

import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.contact.ListUserBean;
import com.ralnoren.khbxs.presenter.CommonInterface;

/**
 * Contacts and the identity user lists.
 */
public class ContactModel {

    /**
     * Only addContact adds CommonData.OEM_ID. The caller gives kind and uid as strings.
     */
    public void addContact(String token, String kind, String mobile, String email, String uid, CommonInterface<BaseBean> callback) {
        CommonModel.request(ApiManager.getApiService().addContact(token, kind, mobile, email, uid, CommonData.OEM_ID), callback);
    }

    /**
     * start and limit go through unchanged to page the list, with no bounds check here.
     */
    public void getContactAllList(String token, int start, int limit, CommonInterface<ListUserBean> callback) {
        CommonModel.request(ApiManager.getApiService().getContactList(token, start, limit), callback);
    }

    public void getAdministrativeAssistantList(String token, String identity, CommonInterface<ListUserBean> callback) {
        CommonModel.request(ApiManager.getApiService().getAdministrativeAssistantList(token, identity), callback);
    }
}
