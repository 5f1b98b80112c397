/*
 * Plan order detail callback with a generic onSuccess; errors come through BasePayView.
 */
package com.ralnoren.khbxs.view.pay;

import com.ralnoren.khbxs.bean.pay.PlanOrderDetail;

public interface GetPlanOrderDetailView extends BasePayView {
    void onSuccess(PlanOrderDetail planOrderDetail);
}
