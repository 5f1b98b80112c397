/*
 * Binds the image and name views of one welfare-association list row into a CompanyShowViewHolder,
 * and clears them again. The constructor looks up each view by id inside the row view. Unbind
 * reverses that, so the holder's fields are non-null only between the two calls.
 */
package com.ralnoren.khbxs.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class WelfareAssociationAdapter$CompanyShowViewHolder_ViewBinding implements Unbinder {
  private WelfareAssociationAdapter.CompanyShowViewHolder target;

  @UiThread
  public WelfareAssociationAdapter$CompanyShowViewHolder_ViewBinding(
      WelfareAssociationAdapter.CompanyShowViewHolder target, View source) {
    this.target = target;

    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAssociationAdapter.CompanyShowViewHolder target = this.target;
    // A second unbind call finds target already null and throws here, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImg = null;
    target.mItemName = null;
  }
}
