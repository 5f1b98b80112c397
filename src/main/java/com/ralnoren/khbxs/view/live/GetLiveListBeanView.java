/*
 * List callback delivering a typed LiveListBean; failures arrive through BaseLiveView's onError.
 */
package com.ralnoren.khbxs.view.live;

import com.ralnoren.khbxs.bean.live.LiveListBean;

/**
 * 获取直播列表
 */
public interface GetLiveListBeanView extends BaseLiveView {
    void onGetLiveListSuccess(LiveListBean liveListBean);
}
