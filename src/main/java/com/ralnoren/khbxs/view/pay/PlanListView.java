/*
 * Plan list callback; errors are reported through BasePayView's inherited onError.
 */
package com.ralnoren.khbxs.view.pay;

import com.ralnoren.khbxs.bean.pay.PlanListBean;

public interface PlanListView extends BasePayView{
    /**
     * 获取套餐列表成功
     */
    void onPlanListSuccess(PlanListBean info);
}
