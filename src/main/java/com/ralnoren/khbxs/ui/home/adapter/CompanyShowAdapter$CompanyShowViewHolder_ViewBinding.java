/*
 * Wires the four views of a company list row into the holder's fields and later clears them. The
 * constructor looks each one up by id under the given root view and casts it to the field's type,
 * failing with a message that names the field if the view is absent. unbind() nulls the same
 * fields and can run only once, because it drops its own reference to the holder first.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class CompanyShowAdapter$CompanyShowViewHolder_ViewBinding implements Unbinder {
  private CompanyShowAdapter.CompanyShowViewHolder target;

  @UiThread
  public CompanyShowAdapter$CompanyShowViewHolder_ViewBinding(CompanyShowAdapter.CompanyShowViewHolder target,
      View source) {
    this.target = target;

    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mNormalShow = Utils.findRequiredViewAsType(source, R.id.tv_normal_show, "field 'mNormalShow'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyShowAdapter.CompanyShowViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImg = null;
    target.mItemName = null;
    target.mNormalShow = null;
    target.mItemLayout = null;
  }
}
