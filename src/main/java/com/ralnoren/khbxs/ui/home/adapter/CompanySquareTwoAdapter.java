package com.ralnoren.khbxs.ui.home.adapter;

import android.content.Context;

import com.ralnoren.khbxs.ui.home.bean.UserShopGoodBean;

import java.util.List;

/**
 * The second row of the company square: the goods, shown and tapped as the first row's shops are.
 */
public class CompanySquareTwoAdapter extends CompanySquareAdapter {

    public CompanySquareTwoAdapter(Context context, List<UserShopGoodBean.ListBean.ShopListBean> list) {
        super(context, list);
    }
}
