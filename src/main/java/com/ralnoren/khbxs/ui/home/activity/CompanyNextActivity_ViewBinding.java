/*
 * Binds CompanyNextActivity's five annotated view fields to its layout and sends taps on the
 * publish text to onViewClicked; unbind clears those fields and the listener. The one-argument
 * constructor looks up views in the activity's decor view, so setContentView must run first, as
 * onCreate does.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class CompanyNextActivity_ViewBinding implements Unbinder {
  private CompanyNextActivity target;

  /**
   * Holds the publish view so that unbind can detach its listener after the target field has been
   * nulled.
   */
  private View publishView;

  @UiThread
  public CompanyNextActivity_ViewBinding(CompanyNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyNextActivity_ViewBinding(final CompanyNextActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    publishView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound after the click wiring. A missing required id throws during construction, so any field
    // after it stays unset.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNextActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvPublish = null;
    target.mEmptyLayout = null;

    // Detaching the listener releases its captured reference to the activity.
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
