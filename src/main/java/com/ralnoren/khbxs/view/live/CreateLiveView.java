/*
 * Live creation result callback: success passes a BaseBean, failures reach BaseLiveView's onError.
 */
package com.ralnoren.khbxs.view.live;

import com.ralnoren.khbxs.base.BaseBean;

/**
 * 创建直播
 */
public interface CreateLiveView extends BaseLiveView {
    void onCreateLiveSuccess(BaseBean baseBean);
}
