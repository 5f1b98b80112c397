/*
 * Binds the six view fields of an OrderOverviewAdapter.ViewHolder to views under a given root, and
 * clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws if a view is missing or has another type, and keeps the holder so unbind can null the
 * same fields later. Each binding can be cleared once; a second unbind call finds target already
 * null and throws.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class OrderOverviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderOverviewAdapter.ViewHolder target;

  @UiThread
  public OrderOverviewAdapter$ViewHolder_ViewBinding(OrderOverviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvmoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvmoney'", TextView.class);
    target.tvDuctor = Utils.findRequiredViewAsType(source, R.id.tv_ductor, "field 'tvDuctor'", TextView.class);
    target.tvMoneyYouhui = Utils.findRequiredViewAsType(source, R.id.tv_money_youhui, "field 'tvMoneyYouhui'", TextView.class);
    target.llYouhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOverviewAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes this binding spent, so a repeated unbind stops at
    // this check instead of passing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWay = null;
    target.tvmoney = null;
    target.tvDuctor = null;
    target.tvMoneyYouhui = null;
    target.llYouhui = null;
    target.llRoot = null;
  }
}
