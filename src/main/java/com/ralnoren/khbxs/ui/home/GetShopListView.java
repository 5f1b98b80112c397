/*
 * Callbacks for both the shop list and the shop search, whose results arrive through one success
 * method.
 */
package com.ralnoren.khbxs.ui.home;

import com.ralnoren.khbxs.ui.home.bean.UserShopListBean;

public interface GetShopListView extends BaseCompanyView {
    void onGetShopListSuccess(UserShopListBean listBean);
}
