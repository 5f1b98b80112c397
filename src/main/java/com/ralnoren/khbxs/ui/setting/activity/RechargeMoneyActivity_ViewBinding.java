/*
 * Binds RechargeMoneyActivity's header view and RecyclerView from a view tree into the activity's
 * fields, and clears both fields again on unbind.
 */
package com.ralnoren.khbxs.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class RechargeMoneyActivity_ViewBinding implements Unbinder {
  private RechargeMoneyActivity target;

  @UiThread
  public RechargeMoneyActivity_ViewBinding(RechargeMoneyActivity target) {
    // Without an explicit source, the views are looked up under the activity window's decor view,
    // so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeMoneyActivity_ViewBinding(RechargeMoneyActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", HeaderView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeMoneyActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.rv = null;
  }
}
