/*
 * Callback contract for a view that receives either a shop goods list result or an error message.
 */
package com.ralnoren.khbxs.ui.home.widget;

import com.ralnoren.khbxs.ui.home.BaseCompanyView;
import com.ralnoren.khbxs.ui.home.bean.UserShopGoodBean;

public interface GetShopGoodListView extends BaseCompanyView {
    void onGetShopGoodListSuccess(UserShopGoodBean data);
    @Override
    void onError(String msg);
}
