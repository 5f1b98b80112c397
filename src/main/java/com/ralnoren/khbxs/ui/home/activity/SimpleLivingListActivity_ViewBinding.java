/*
 * Fills the three view fields of SimpleLivingListActivity from its layout and clears them on
 * unbind; a second unbind throws IllegalStateException.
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

public class SimpleLivingListActivity_ViewBinding implements Unbinder {
  private SimpleLivingListActivity target;

  @UiThread
  public SimpleLivingListActivity_ViewBinding(SimpleLivingListActivity target) {
    // With only the activity given, views are looked up under its window's decor view, the root
    // that holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleLivingListActivity_ViewBinding(SimpleLivingListActivity target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    // Each lookup fails with the quoted field name in its message if the id is absent.
    target.mListConf = Utils.findRequiredViewAsType(source, R.id.list_conf, "field 'mListConf'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleLivingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any further unbind call fails at the check above.
    this.target = null;

    target.mHeaderView = null;
    target.mListConf = null;
    target.mRefreshLayout = null;
  }
}
