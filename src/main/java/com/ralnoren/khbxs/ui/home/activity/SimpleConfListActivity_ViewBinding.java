/*
 * Binds SimpleConfListActivity's header, conference list and refresh layout by id, and sets them
 * to null on unbind. The one-argument constructor searches the window's decor view, so the layout
 * must already be set.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class SimpleConfListActivity_ViewBinding implements Unbinder {
  private SimpleConfListActivity target;

  @UiThread
  public SimpleConfListActivity_ViewBinding(SimpleConfListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleConfListActivity_ViewBinding(SimpleConfListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception naming the quoted field.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mListConf = Utils.findRequiredViewAsType(source, R.id.list_conf, "field 'mListConf'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleConfListActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mListConf = null;
    target.mRefreshLayout = null;
  }
}
