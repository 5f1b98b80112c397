/*
 * Binds MoreAppDeviceActivity's header field and routes clicks on its three device items to
 * onViewClicked, then reverses both in unbind. Each item gets its own debouncing listener, so
 * quick repeat taps on it are ignored. Each item's view is held in a field only so unbind can
 * remove that listener.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class MoreAppDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which makes a repeated unbind throw IllegalStateException.
   */
  private MoreAppDeviceActivity target;

  private View view2131296580;

  private View view2131296569;

  private View view2131296579;

  @UiThread
  public MoreAppDeviceActivity_ViewBinding(MoreAppDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAppDeviceActivity_ViewBinding(final MoreAppDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", HeaderView.class);
    // findRequiredView throws if the layout lacks this id, so the layout must contain all three
    // items.
    view = Utils.findRequiredView(source, R.id.itv_smart_surveillance, "method 'onViewClicked'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_intelligent_robot, "method 'onViewClicked'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_smart_glasses, "method 'onViewClicked'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;

    // Setting the listeners to null stops the views holding the anonymous listeners, which capture
    // the activity.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
  }
}
