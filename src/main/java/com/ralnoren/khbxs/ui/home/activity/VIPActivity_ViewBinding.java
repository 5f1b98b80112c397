/*
 * Binds the views of a VIPActivity layout into the activity's fields, wires one click handler, and
 * releases both on unbind. The one-argument constructor uses the window's decor view as the root,
 * so it must run after the activity has set its content view. The two-argument constructor looks
 * up each view by id and assigns it to the matching field. Each required lookup fails if the id is
 * absent or the view has the wrong type. unbind clears every field set here, removes the click
 * listener, and may be called only once.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class VIPActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private VIPActivity target;

  /**
   * Keeps the pay view only so unbind can detach the listener it was given.
   */
  private View view2131297272;

  @UiThread
  public VIPActivity_ViewBinding(VIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // One lookup serves both the tvPay field and the click listener. The same view is cast to
    // TextView and also remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClickView'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297272 = view;
    // The debouncing listener ignores clicks that arrive in quick succession and forwards the
    // tapped view to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvFinalMoney = Utils.findRequiredViewAsType(source, R.id.tv_final_money, "field 'tvFinalMoney'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv_1_1, "field 'iv11'", ImageView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
    target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv_1_2, "field 'iv12'", ImageView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
    target.iv13 = Utils.findRequiredViewAsType(source, R.id.iv_1_3, "field 'iv13'", ImageView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv13'", TextView.class);
    target.iv14 = Utils.findRequiredViewAsType(source, R.id.iv_1_4, "field 'iv14'", ImageView.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv_1_4, "field 'tv14'", TextView.class);
    target.iv21 = Utils.findRequiredViewAsType(source, R.id.iv_2_1, "field 'iv21'", ImageView.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv21'", TextView.class);
    target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv_2_2, "field 'iv22'", ImageView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
    target.iv23 = Utils.findRequiredViewAsType(source, R.id.iv_2_3, "field 'iv23'", ImageView.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv_2_3, "field 'tv23'", TextView.class);
    target.iv24 = Utils.findRequiredViewAsType(source, R.id.iv_2_4, "field 'iv24'", ImageView.class);
    target.tv24 = Utils.findRequiredViewAsType(source, R.id.tv_2_4, "field 'tv24'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPActivity target = this.target;
    // The target is read into a local before the null check, so the check and the clearing below
    // use the same reference. A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.rv = null;
    target.tvPay = null;
    target.tvPlanName = null;
    target.tvFinalMoney = null;
    target.iv = null;
    target.iv11 = null;
    target.tv11 = null;
    target.iv12 = null;
    target.tv12 = null;
    target.iv13 = null;
    target.tv13 = null;
    target.iv14 = null;
    target.tv14 = null;
    target.iv21 = null;
    target.tv21 = null;
    target.iv22 = null;
    target.tv22 = null;
    target.iv23 = null;
    target.tv23 = null;
    target.iv24 = null;
    target.tv24 = null;

    // Removing the listener drops the view's path to the activity through the anonymous class.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
  }
}
