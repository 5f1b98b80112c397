/*
 * Full list callback; success passes an untyped BaseBean, unlike GetLiveListBeanView's
 * LiveListBean.
 */
package com.ralnoren.khbxs.view.live;

import com.ralnoren.khbxs.base.BaseBean;

/**
 * 获取所有直播列表
 */
public interface GetAllLiveListView extends BaseLiveView {
    void onGetAllLiveListSuccess(BaseBean baseBean);
}
