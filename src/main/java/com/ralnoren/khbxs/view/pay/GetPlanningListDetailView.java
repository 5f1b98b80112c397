/*
 * Plan list detail callback; onSuccess receives a BasePlanListDetail, errors go through
 * BasePayView.
 */
package com.ralnoren.khbxs.view.pay;

import com.ralnoren.khbxs.bean.pay.BasePlanListDetail;

public interface GetPlanningListDetailView extends BasePayView {
    void onSuccess(BasePlanListDetail basePlanListDetail);
}
