/*
 * Each method returns at once unless the view given at construction implements that request's
 * interface. It then calls UserInfoModel and routes the reply: "ok" to the success method, any
 * other status or a failure message to onError. Only the view interfaces are tested, so one view
 * may implement several and use all four requests.
 */
package com.ralnoren.khbxs.presenter;

import android.content.Context;

import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.common.ImageBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.model.UserInfoModel;
import com.ralnoren.khbxs.view.userinfo.BaseUserInfoView;
import com.ralnoren.khbxs.view.userinfo.SetUserInfoView;
import com.ralnoren.khbxs.view.userinfo.UpdateCompanyNameView;
import com.ralnoren.khbxs.view.userinfo.UploadImageView;
import com.ralnoren.khbxs.view.userinfo.UserInfoView;

import java.io.File;

/**
 * The account's own info; each result goes to the view interface of its request, a server status
 * other than "ok" to that interface's onError.
 */
public class UserInfoPresenter {
    private final Context mContext;
    private final BaseUserInfoView mView;
    private final UserInfoModel mModel = new UserInfoModel();

    public UserInfoPresenter(Context context, BaseUserInfoView view) {
        mContext = context;
        mView = view;
    }

    public void getUserInfo(String token) {
        // Without UserInfoView nothing is requested and no callback ever comes.
        if (!(mView instanceof UserInfoView)) {
            return;
        }
        final UserInfoView view = (UserInfoView) mView;
        mModel.getUserInfo(token, new CommonInterface<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                // With the literal first, a null status does not throw. It is passed to onError as
                // null.
                if ("ok".equals(bean.getStatus())) {
                    // The whole UserInfoBean goes to the view.
                    view.getUserInfoSuccess(bean);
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

    public void setUserInfo(String token, String nickname, String qq, String address, String website, String position) {
        if (!(mView instanceof SetUserInfoView)) {
            return;
        }
        final SetUserInfoView view = (SetUserInfoView) mView;
        mModel.setUserInfo(token, nickname, qq, address, website, position, new CommonInterface<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    // On success only the status, which is "ok" here, is passed on.
                    view.onSetUserInfoSuccess(bean.getStatus());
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

    public void updateCompanyName(String token, String companyName) {
        if (!(mView instanceof UpdateCompanyNameView)) {
            return;
        }
        final UpdateCompanyNameView view = (UpdateCompanyNameView) mView;
        mModel.updateCompanyName(token, companyName, new CommonInterface<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    // The whole BaseBean goes to UpdateCompanyNameSuccess, not just its status.
                    view.UpdateCompanyNameSuccess(bean);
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
     * image goes to the model as given. The model reads its name at once, so a null file throws
     * there, before any callback.
     */
    public void uploadImage(String token, File image) {
        if (!(mView instanceof UploadImageView)) {
            return;
        }
        final UploadImageView view = (UploadImageView) mView;
        mModel.uploadImage(token, image, new CommonInterface<ImageBean>() {
            @Override
            public void onNext(ImageBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    // ImageBean reaches the view whole. No field is taken out of it here.
                    view.onUploadImageSuccess(bean);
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
