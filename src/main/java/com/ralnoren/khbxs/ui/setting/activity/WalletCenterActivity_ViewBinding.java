/*
 * Fills WalletCenterActivity's header field from its layout and clears it again in unbind; there
 * are no click bindings.
 */
package com.ralnoren.khbxs.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class WalletCenterActivity_ViewBinding implements Unbinder {
  private WalletCenterActivity target;

  @UiThread
  public WalletCenterActivity_ViewBinding(WalletCenterActivity target) {
    // Searches from the window's decor view, so this constructor works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletCenterActivity_ViewBinding(WalletCenterActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletCenterActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
  }
}
