package com.ralnoren.khbxs.view.find;

import com.ralnoren.khbxs.bean.find.FeaturedDetailsBean;

/**
 * 获取精选详情页信息
 */
public interface GetFeaturedDetailsView extends BaseFindView {
    /**
     * 获取精选详情页信息成功
     */
    void onFeaturedDetailsSuccess(FeaturedDetailsBean info);
}
