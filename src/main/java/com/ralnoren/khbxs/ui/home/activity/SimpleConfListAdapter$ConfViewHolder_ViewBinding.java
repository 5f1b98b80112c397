/*
 * Connects the eight views of one conference list row to the fields of a
 * SimpleConfListAdapter.ConfViewHolder and later releases them. The constructor looks up each id
 * under the given source view and stores the view, cast to its declared type, in the holder.
 * unbind drops the holder reference and then nulls all eight fields.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class SimpleConfListAdapter$ConfViewHolder_ViewBinding implements Unbinder {
  private SimpleConfListAdapter.ConfViewHolder target;

  @UiThread
  public SimpleConfListAdapter$ConfViewHolder_ViewBinding(SimpleConfListAdapter.ConfViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is what the lookup reports if the row layout lacks this id or holds it
    // under another view type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTitleName = Utils.findRequiredViewAsType(source, R.id.ll_title_name, "field 'llTitleName'", LinearLayout.class);
    target.confTime = Utils.findRequiredViewAsType(source, R.id.conf_time, "field 'confTime'", TextView.class);
    target.confName = Utils.findRequiredViewAsType(source, R.id.conf_name, "field 'confName'", TextView.class);
    target.confId = Utils.findRequiredViewAsType(source, R.id.conf_id, "field 'confId'", TextView.class);
    target.confStart = Utils.findRequiredViewAsType(source, R.id.conf_start, "field 'confStart'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleConfListAdapter.ConfViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.llTitleName = null;
    target.confTime = null;
    target.confName = null;
    target.confId = null;
    target.confStart = null;
    target.ivFlag = null;
    target.llItemContent = null;
  }
}
