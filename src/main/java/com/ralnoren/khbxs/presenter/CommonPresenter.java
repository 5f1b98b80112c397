/*
 * Each public method asks CommonModel for one result and passes a Callback subclass that writes
 * only onNext. Model failures go through Callback's shared onError to the base view. The view is
 * tested against the request's view interface only when the reply arrives. So for a view lacking
 * that interface the request is still sent, but the reply, even one whose status is not ok, is
 * dropped without notice.
 */
package com.ralnoren.khbxs.presenter;

import com.ralnoren.khbxs.bean.common.ServerListBean;
import com.ralnoren.khbxs.model.CommonModel;
import com.ralnoren.khbxs.view.common.BaseCommonView;
import com.ralnoren.khbxs.view.common.GetCheckVersionView;
import com.ralnoren.khbxs.view.common.GetSeedingServerListView;
import com.ralnoren.khbxs.view.common.GetServerListView;
import com.ralnoren.khbxs.view.common.GetVideoServeristView;

import okhttp3.ResponseBody;

/**
 * Server lists and the update check, each result to the view interface the view implements; a
 * server status other than "ok" goes to onError.
 */
public class CommonPresenter {
    private final BaseCommonView mView;
    private final CommonModel mModel = new CommonModel();

    public CommonPresenter(BaseCommonView view) {
        mView = view;
    }

    public void getServerList(String token) {
        mModel.getServerList(token, new Callback<ServerListBean>() {
            @Override
            public void onNext(ServerListBean bean) {
                // If mView is not a GetServerListView the bean is ignored, whatever its status.
                if (mView instanceof GetServerListView) {
                    if ("ok".equals(bean.getStatus())) {
                        ((GetServerListView) mView).onGetServerListSuccess(bean);
                    } else {
                        mView.onError(bean.getStatus());
                    }
                }
            }
        });
    }

    public void getSeedingServerList(String token) {
        mModel.getSeedingServerList(token, new Callback<ServerListBean>() {
            @Override
            public void onNext(ServerListBean bean) {
                if (mView instanceof GetSeedingServerListView) {
                    if ("ok".equals(bean.getStatus())) {
                        ((GetSeedingServerListView) mView).onGetSeedingServerListSuccess(bean);
                    } else {
                        mView.onError(bean.getStatus());
                    }
                }
            }
        });
    }

    /**
     * Unlike the other list requests, this one takes no token.
     */
    public void getVideoServerist() {
        mModel.getVideoServerList(new Callback<ServerListBean>() {
            @Override
            public void onNext(ServerListBean bean) {
                if (mView instanceof GetVideoServeristView) {
                    if ("ok".equals(bean.getStatus())) {
                        ((GetVideoServeristView) mView).onGetVideoServeristSuccess(bean);
                    } else {
                        mView.onError(bean.getStatus());
                    }
                }
            }
        });
    }

    public void getiGetCheckVersion(String token) {
        // The update check hands the raw ResponseBody on with no status test. This presenter
        // neither parses nor closes it.
        mModel.getCheckVersion(token, new Callback<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                if (mView instanceof GetCheckVersionView) {
                    ((GetCheckVersionView) mView).onSuccess(body);
                }
            }
        });
    }

    /**
     * Callback is an inner class, not static, so it can reach mView. Its onError sends failures to
     * the base view whichever success interface the view has. onCompleted is overridden to do
     * nothing.
     */
    private abstract class Callback<T> implements CommonInterface<T> {
        @Override
        public void onError(String msg) {
            mView.onError(msg);
        }

        @Override
        public void onCompleted() {
        }
    }
}
