/*
 * Connects RechargeRateActivity's four annotated view fields to views found under a root, routes
 * three clickable views to its onClickView, and removes all of these links on unbind.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class RechargeRateActivity_ViewBinding implements Unbinder {
  private RechargeRateActivity target;

  private View tvGoBuyView;

  private View rlWeixinView;

  private View rlAlipayView;

  @UiThread
  public RechargeRateActivity_ViewBinding(RechargeRateActivity target) {
    // Without an explicit root, views are looked up in the activity's window decor view, so the
    // layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRateActivity_ViewBinding(final RechargeRateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type, so a layout that no longer matches these fields fails at bind time.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    target.ivWeixinPay = Utils.findRequiredViewAsType(source, R.id.iv_weixin_pay, "field 'ivWeixinPay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    // All three listeners call the same onClickView, which tells the buy button and the two
    // payment rows apart by view id; each view is stored so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onClickView'");
    tvGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onClickView'");
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClickView'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRateActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.recycleList = null;
    target.ivWeixinPay = null;
    target.ivAlipay = null;

    // Listeners are removed as well as references dropped, so later taps cannot reach the released
    // activity.
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
  }
}
