/*
 * Connects AutoDeviceNextActivity's annotated fields to views in its layout and routes clicks on
 * the view-details text to onViewClicked; unbind undoes both. The one-argument constructor
 * searches the activity's decor view, so the content view must already be set, as onCreate does
 * before ButterKnife.bind.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class AutoDeviceNextActivity_ViewBinding implements Unbinder {
  private AutoDeviceNextActivity target;

  /**
   * Kept so that unbind can remove the click listener installed here after the target field is
   * gone.
   */
  private View detailsView;

  @UiThread
  public AutoDeviceNextActivity_ViewBinding(AutoDeviceNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoDeviceNextActivity_ViewBinding(final AutoDeviceNextActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mIvDeviceType = Utils.findRequiredViewAsType(source, R.id.iv_device_type, "field 'mIvDeviceType'", ImageView.class);
    target.mTvDeviceDetails = Utils.findRequiredViewAsType(source, R.id.tv_device_details, "field 'mTvDeviceDetails'", TextView.class);
    target.mTvDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_details_2, "field 'mTvDetails2'", TextView.class);
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_view_details, "field 'mTvViewDetails' and method 'onViewClicked'");
    target.mTvViewDetails = Utils.castView(view, R.id.tv_view_details, "field 'mTvViewDetails'", TextView.class);
    detailsView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap normally opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoDeviceNextActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mIvDeviceType = null;
    target.mTvDeviceDetails = null;
    target.mTvDetails2 = null;
    target.mTvViewDetails = null;

    // Removing the listener drops its captured reference to the activity.
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
