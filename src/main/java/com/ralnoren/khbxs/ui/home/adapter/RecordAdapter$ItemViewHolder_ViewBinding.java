/*
 * Binds the four view fields of a RecordAdapter.ItemViewHolder to views under a given root,
 * throwing if any id is missing or of the wrong type, and later sets them back to null. The holder
 * is kept only until unbind, and a second unbind throws.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class RecordAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.ItemViewHolder target;

  @UiThread
  public RecordAdapter$ItemViewHolder_ViewBinding(RecordAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAdapter.ItemViewHolder target = this.target;
    // Nulling target first marks the binding spent before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.ivDelete = null;
    target.llRoot = null;
  }
}
