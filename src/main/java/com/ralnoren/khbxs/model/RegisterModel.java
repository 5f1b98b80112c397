/*
 * Each method passes its arguments to the matching ApiManager service call and hands that call,
 * with the callback, to CommonModel.request. No state is kept. The login, registration, recovery
 * and mobile calls send no token. Only logout and setPassword take the token from an earlier
 * login.
 */
package com.ralnoren.khbxs.model;

import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.LoginDataBean;
import com.ralnoren.khbxs.bean.common.TokenBean;
import com.ralnoren.khbxs.presenter.CommonInterface;

/**
 * Account requests: login, registration, password recovery and the mobile checks. The OEM id and
 * the registration source are added here.
 */
public class RegisterModel {

    /**
     * Both email and mobile are sent whatever kind is, so the caller may leave one empty. The OEM
     * id goes last.
     */
    public void login(int kind, String email, String mobile, String password, CommonInterface<LoginDataBean> callback) {
        CommonModel.request(ApiManager.getApiService().login(kind, email, mobile, password, CommonData.OEM_ID), callback);
    }

    public void register(int kind, String email, String mobile, String password, String validation,
                         CommonInterface<BaseBean> callback) {
        // register is the only call here that also sends CommonData.REGISTER_SOURCE, placed just
        // before the OEM id.
        CommonModel.request(ApiManager.getApiService().register(kind, email, mobile, password, validation,
                CommonData.REGISTER_SOURCE, CommonData.OEM_ID), callback);
    }

    public void recoverPassword(int kind, String email, String mobile, String password, String validation,
                                CommonInterface<BaseBean> callback) {
        CommonModel.request(ApiManager.getApiService().recoverPassword(kind, email, mobile, password, validation,
                CommonData.OEM_ID), callback);
    }

    /**
     * sendValidate and confirmMobile add no OEM id, unlike availableMobile. lable is passed as it
     * stands.
     */
    public void sendValidate(String mobile, String sign, String lable, CommonInterface<BaseBean> callback) {
        CommonModel.request(ApiManager.getApiService().sendValidate(mobile, sign, lable), callback);
    }

    public void availableMobile(String mobile, String sign, CommonInterface<TokenBean> callback) {
        CommonModel.request(ApiManager.getApiService().availableMobile(mobile, sign, CommonData.OEM_ID), callback);
    }

    public void confirmMobile(String mobile, String validation, String sign, CommonInterface<TokenBean> callback) {
        CommonModel.request(ApiManager.getApiService().confirmMobile(mobile, validation, sign), callback);
    }

    /**
     * The token is not checked for null or empty here. An absent token still produces a request.
     */
    public void logout(String token, CommonInterface<BaseBean> callback) {
        CommonModel.request(ApiManager.getApiService().logout(token), callback);
    }

    public void setPassword(String token, String oldPassword, String newPassword, CommonInterface<BaseBean> callback) {
        CommonModel.request(ApiManager.getApiService().setPassword(token, oldPassword, newPassword), callback);
    }
}
