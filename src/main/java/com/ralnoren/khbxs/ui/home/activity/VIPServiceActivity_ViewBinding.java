/*
 * Binds the views of a VIPServiceActivity layout into the activity's fields, attaches click
 * listeners to four views, and undoes both on unbind. The one-argument constructor takes the
 * window's decor view as the root, so it must run after the content view is set. Each required
 * lookup fails if its id is missing or the view has the wrong type. All four clickable views
 * forward to the same onClickView, which tells them apart by id. unbind clears the fields,
 * detaches the four listeners, and may run only once.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class VIPServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private VIPServiceActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; none of them is
   * stored on the activity.
   */
  private View view2131297210;

  private View view2131297284;

  private View view2131297238;

  private View view2131297201;

  @UiThread
  public VIPServiceActivity_ViewBinding(VIPServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPServiceActivity_ViewBinding(final VIPServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRadioGroup'", RadioGroup.class);
    // This field is a plain View, so no type cast is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvOrderEmpty = Utils.findRequiredViewAsType(source, R.id.tv_order_empty, "field 'tvOrderEmpty'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
    // Each listener ignores taps that arrive in quick succession and passes the tapped view to
    // onClickView.
    view = Utils.findRequiredView(source, R.id.tv_history_bill, "method 'onClickView'");
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_rate, "method 'onClickView'");
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_plan, "method 'onClickView'");
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onClickView'");
    view2131297201 = view;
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
    VIPServiceActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.rvPlan = null;
    target.mRadioGroup = null;
    target.view = null;
    target.tvOrderEmpty = null;
    target.llOrder = null;
    target.tvOrderName = null;
    target.tvOrderNum = null;
    target.tvOrderMoney = null;
    target.tvType = null;
    target.tvTypeNum = null;

    // Detaching the listeners drops each view's path to the activity through its anonymous class.
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
