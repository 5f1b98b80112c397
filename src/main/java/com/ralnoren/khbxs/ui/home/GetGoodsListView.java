/*
 * Callbacks of the goods list request: success with the list, or an error message.
 */
package com.ralnoren.khbxs.ui.home;

import com.ralnoren.khbxs.ui.home.bean.UserShopListBean;

public interface GetGoodsListView extends BaseCompanyView {
    void onGetGoodsListSuccess(UserShopListBean listBean);

    void onError(String msg);
}
