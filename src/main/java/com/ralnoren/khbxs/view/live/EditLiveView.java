/*
 * Edit result callback; success receives a LiveDetailsBean, the same type GetLiveDetailsView gets.
 */
package com.ralnoren.khbxs.view.live;

import com.ralnoren.khbxs.bean.live.LiveDetailsBean;

/**
 * 编辑直播
 */
public interface EditLiveView extends BaseLiveView {
    void onEditLiveSuccess(LiveDetailsBean liveDetailsBean);
}
