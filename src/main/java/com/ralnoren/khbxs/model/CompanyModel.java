/*
 * Each method builds one call from ApiManager's service with its arguments and hands that call,
 * with the caller's callback, to CommonModel.request. Nothing is stored between calls, and the
 * reply is not read here, so the status check falls to the callback.
 */
package com.ralnoren.khbxs.model;

import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.presenter.CommonInterface;
import com.ralnoren.khbxs.ui.home.bean.SubmitResultBean;
import com.ralnoren.khbxs.ui.home.bean.UserShopGoodBean;
import com.ralnoren.khbxs.ui.home.bean.UserShopListBean;

/**
 * Shops, goods and the call-back form.
 */
public class CompanyModel {

    public void getShopList(String token, int source, CommonInterface<UserShopListBean> callback) {
        CommonModel.request(ApiManager.getApiService().getShopList(token, source), callback);
    }

    /**
     * The goods list uses UserShopListBean, the same result type as the shop list. Only the
     * shop-and-goods list below uses UserShopGoodBean.
     */
    public void getGoodsList(String token, String sign, int source, CommonInterface<UserShopListBean> callback) {
        CommonModel.request(ApiManager.getApiService().getGoodsLsit(token, sign, source), callback);
    }

    public void getShopGoodList(String token, int source, CommonInterface<UserShopGoodBean> callback) {
        CommonModel.request(ApiManager.getApiService().getShopGoodList(token, source), callback);
    }

    /**
     * vague and dist go to the service unchanged, and neither is checked for null or empty here.
     */
    public void getSearchShopList(String token, String vague, String dist, CommonInterface<UserShopListBean> callback) {
        CommonModel.request(ApiManager.getApiService().getSearchShopList(token, vague, dist), callback);
    }

    /**
     * kind is the only form field sent as an int. The reply type is SubmitResultBean rather than
     * BaseBean.
     */
    public void submitInfo(String token, String name, String email, String mobile, String company, int kind, String demand,
                           CommonInterface<SubmitResultBean> callback) {
        CommonModel.request(ApiManager.getApiService().submitInfo(token, name, email, mobile, company, kind, demand), callback);
    }
}
