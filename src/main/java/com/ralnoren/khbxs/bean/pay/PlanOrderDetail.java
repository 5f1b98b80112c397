/*
 * Wraps a single PlanDetail on top of BaseBean's fields, where BasePlanListDetail holds a list of
 * them.
 */
package com.ralnoren.khbxs.bean.pay;

import com.ralnoren.khbxs.base.BaseBean;

public class PlanOrderDetail extends BaseBean {
    private PlanDetail detail;

    public PlanDetail getDetail() {
        return detail;
    }

    public void setDetail(PlanDetail detail) {
        this.detail = detail;
    }
}
