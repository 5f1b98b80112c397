/*
 * Test list callback; success passes a BaseBean, failures use the inherited onError.
 */
package com.ralnoren.khbxs.view.live;

import com.ralnoren.khbxs.base.BaseBean;

/**
 * 获取测试直播列表
 */
public interface GettestLiveListView extends BaseLiveView {
    void onGettestLiveListSuccess(BaseBean baseBean);
}
