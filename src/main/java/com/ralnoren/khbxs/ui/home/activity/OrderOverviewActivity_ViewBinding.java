/*
 * Assigns OrderOverviewActivity's eight view fields from the given root and routes taps on the pay
 * button to onClickView. unbind nulls those fields and detaches the listener. The one-argument
 * constructor uses the activity window's decor view as the root, so the content view must already
 * be set.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class OrderOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, so a second call finds null and throws.
   */
  private OrderOverviewActivity target;

  private View view2131297272;

  @UiThread
  public OrderOverviewActivity_ViewBinding(OrderOverviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOverviewActivity_ViewBinding(final OrderOverviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text names the field in that message.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvFinalMoney = Utils.findRequiredViewAsType(source, R.id.tv_final_money, "field 'tvFinalMoney'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClickView'");
    view2131297272 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // request payment info twice.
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
    OrderOverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mRecyclerView = null;
    target.tvSelect = null;
    target.tvName = null;
    target.tvPlanName = null;
    target.tvFinalMoney = null;
    target.tvRoomNum = null;
    target.tvRoomName = null;

    view2131297272.setOnClickListener(null);
    view2131297272 = null;
  }
}
