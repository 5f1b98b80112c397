package com.ralnoren.khbxs.view.find;

import com.ralnoren.khbxs.bean.find.FeaturedBannerBean;

/**
 * 精选热图
 */
public interface GetFeaturedBannerView extends BaseFindView {
    /**
     * 获取精选热图成功
     */
    void onFeaturedBannerSuccess(FeaturedBannerBean info);
}
