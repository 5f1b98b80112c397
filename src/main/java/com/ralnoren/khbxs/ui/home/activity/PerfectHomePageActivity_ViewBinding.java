/*
 * Fills PerfectHomePageActivity's single header field from the root view and clears it again in
 * unbind; no click listeners are bound.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class PerfectHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a repeated unbind throws IllegalStateException.
   */
  private PerfectHomePageActivity target;

  @UiThread
  public PerfectHomePageActivity_ViewBinding(PerfectHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectHomePageActivity_ViewBinding(PerfectHomePageActivity target, View source) {
    this.target = target;

    // Throws if header_view is missing or is not a HeaderView, naming the field in the message.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
  }
}
