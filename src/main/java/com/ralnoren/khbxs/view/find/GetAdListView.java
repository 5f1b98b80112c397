package com.ralnoren.khbxs.view.find;

import com.ralnoren.khbxs.bean.find.GetAdListBean;

/**
 * 获取广告列表
 */
public interface GetAdListView extends BaseFindView {
    /**
     * 获取广告列表成功
     */
    void onGetAdListSuccess(GetAdListBean getAdListBean);
}
