/*
 * Binds the seven text views of a bill-history row to the holder's fields and releases them. The
 * constructor resolves each by id under the source view, checks its type and stores it on the
 * holder. unbind() drops the holder reference first and then nulls each field, so the same binding
 * cannot be cleared twice.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class HistoryBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryBillAdapter.ViewHolder target;

  @UiThread
  public HistoryBillAdapter$ViewHolder_ViewBinding(HistoryBillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvPlanNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tvPlanNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.tvPlanId = Utils.findRequiredViewAsType(source, R.id.tv_plan_id, "field 'tvPlanId'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryBillAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise have no holder left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanName = null;
    target.tvPlanNum = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvValidityPeriod = null;
    target.tvPlanId = null;
    target.tvState = null;
  }
}
