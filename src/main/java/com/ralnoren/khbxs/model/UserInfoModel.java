/*
 * Each method builds a profile call from the token and fields and hands it, with the callback, to
 * CommonModel.request. Only uploadImage does work of its own, packing a File into a multipart body
 * before the call.
 */
package com.ralnoren.khbxs.model;

import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.common.ImageBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.presenter.CommonInterface;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The account's own info.
 */
public class UserInfoModel {

    public void getUserInfo(String token, CommonInterface<UserInfoBean> callback) {
        CommonModel.request(ApiManager.getApiService().getUserInfo(token), callback);
    }

    public void setUserInfo(String token, String nickname, String qq, String address, String website, String position,
                            CommonInterface<BaseBean> callback) {
        // All five profile fields go in one request. None is trimmed or checked here.
        CommonModel.request(ApiManager.getApiService().setUserInfo(token, nickname, qq, address, website, position), callback);
    }

    public void updateCompanyName(String token, String companyName, CommonInterface<BaseBean> callback) {
        CommonModel.request(ApiManager.getApiService().updateCompanyName(token, companyName), callback);
    }

    /**
     * Sends the image as the multipart part "file".
     */
    public void uploadImage(String token, File image, CommonInterface<ImageBean> callback) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", image.getName(),
                RequestBody.create(MediaType.parse("image/*"), image));
        CommonModel.request(ApiManager.getApiService().upLoadImgs(token, part), callback);
    }
}
