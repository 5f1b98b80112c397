/*
 * Each method first checks that the view given at construction implements that request's view
 * interface. If not, it returns before any request is made. Otherwise it casts once, calls
 * ContactModel and routes the reply: "ok" to the success method, any other status or a failure
 * message to onError. Both list requests pass on only bean.getList().
 */
package com.ralnoren.khbxs.presenter;

import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.contact.ListUserBean;
import com.ralnoren.khbxs.model.ContactModel;
import com.ralnoren.khbxs.view.contact.AddContactView;
import com.ralnoren.khbxs.view.contact.BaseContactView;
import com.ralnoren.khbxs.view.contact.GetAdministrativeAssistantListView;
import com.ralnoren.khbxs.view.contact.GetContactAllListView;

/**
 * Contacts; each result goes to the view interface of its request, a server status other than "ok" to onError.
 */
public class ContactPresenter {
    private final BaseContactView mView;
    private final ContactModel mModel = new ContactModel();

    public ContactPresenter(BaseContactView view) {
        mView = view;
    }

    public void addContact(String token, String kind, String mobile, String email, String uid) {
        // Because the check comes before the request, a view without AddContactView never starts a
        // network call and gets no callback.
        if (!(mView instanceof AddContactView)) {
            return;
        }
        final AddContactView view = (AddContactView) mView;
        mModel.addContact(token, kind, mobile, email, uid, new CommonInterface<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                // With the literal first, a null status does not throw. It is passed to onError as
                // null.
                if ("ok".equals(bean.getStatus())) {
                    // The status passed here can only be "ok", since the test above just matched
                    // it.
                    view.onAddContactSuccess(bean.getStatus());
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * start and limit go to the model unchanged.
     */
    public void getContactAllList(String token, int start, int limit) {
        if (!(mView instanceof GetContactAllListView)) {
            return;
        }
        final GetContactAllListView view = (GetContactAllListView) mView;
        mModel.getContactAllList(token, start, limit, new CommonInterface<ListUserBean>() {
            @Override
            public void onNext(ListUserBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    // Only the list reaches the view. Any other field of ListUserBean is dropped
                    // here.
                    view.onGetContactAllListSuccess(bean.getList());
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    public void getAdministrativeAssistantList(String token, String identity) {
        // The same guard as above: without GetAdministrativeAssistantListView nothing is sent.
        if (!(mView instanceof GetAdministrativeAssistantListView)) {
            return;
        }
        final GetAdministrativeAssistantListView view = (GetAdministrativeAssistantListView) mView;
        mModel.getAdministrativeAssistantList(token, identity, new CommonInterface<ListUserBean>() {
            @Override
            public void onNext(ListUserBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    // identity shapes only the request. The reply is handled exactly as in
                    // getContactAllList.
                    view.onGetAdministrativeAssistantListSuccess(bean.getList());
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }
}
