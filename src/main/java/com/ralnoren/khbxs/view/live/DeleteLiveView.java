/*
 * Delete result callback; success passes a BaseBean, failures reach the inherited onError.
 */
package com.ralnoren.khbxs.view.live;

import com.ralnoren.khbxs.base.BaseBean;

/**
 * 删除直播
 */
public interface DeleteLiveView extends BaseLiveView {
    void onDeleteLiveSuccess(BaseBean baseBean);
}
