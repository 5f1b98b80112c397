/*
 * Connects PlanActivity's three annotated fields and its buy-button handler to views found under a
 * given root, and detaches them again on unbind.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  private View tvGoBuyView;

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target) {
    // With no root given, lookup runs over the activity's window decor view, so setContentView
    // must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The buy view is stored so unbind can remove its listener; DebouncingOnClickListener ignores
    // rapid repeat taps before it forwards a tap to onClickView.
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onClickView'");
    tvGoBuyView = view;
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
    PlanActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
  }
}
