/*
 * Adds a list of PlanDetail entries to the fields inherited from BaseBean; the list reference is
 * stored and returned as given.
 */
package com.ralnoren.khbxs.bean.pay;

import com.ralnoren.khbxs.base.BaseBean;

import java.util.List;

public class BasePlanListDetail extends BaseBean {

    private List<PlanDetail> detail;

    public List<PlanDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<PlanDetail> detail) {
        this.detail = detail;
    }
}
