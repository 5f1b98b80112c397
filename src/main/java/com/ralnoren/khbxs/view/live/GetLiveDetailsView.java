/*
 * Details callback; shares its LiveDetailsBean result type with EditLiveView's success method.
 */
package com.ralnoren.khbxs.view.live;

import com.ralnoren.khbxs.bean.live.LiveDetailsBean;

/**
 * 获取直播详情页信息
 */
public interface GetLiveDetailsView extends BaseLiveView {
    void onGetLiveDetailsSuccess(LiveDetailsBean liveDetailsBean);
}
