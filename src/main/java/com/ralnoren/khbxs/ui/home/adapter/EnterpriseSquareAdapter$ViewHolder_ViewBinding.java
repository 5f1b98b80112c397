/*
 * Connects the seven views of a plan row to the holder's fields and clears them again. The
 * constructor finds each view by id under the given root and casts it to the field type, failing
 * with a message that names the field if a view is absent or of another type. unbind() sets all
 * seven back to null.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class EnterpriseSquareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnterpriseSquareAdapter.ViewHolder target;

  @UiThread
  public EnterpriseSquareAdapter$ViewHolder_ViewBinding(EnterpriseSquareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTroduce = Utils.findRequiredViewAsType(source, R.id.tv_troduce, "field 'tvTroduce'", TextView.class);
    target.tvIsNow = Utils.findRequiredViewAsType(source, R.id.tv_isNow, "field 'tvIsNow'", TextView.class);
    target.tvFuHao = Utils.findRequiredViewAsType(source, R.id.tv_fuhao, "field 'tvFuHao'", TextView.class);
    target.tvDanWei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanWei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseSquareAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because the first call already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvPlanName = null;
    target.tvMoney = null;
    target.tvTroduce = null;
    target.tvIsNow = null;
    target.tvFuHao = null;
    target.tvDanWei = null;
  }
}
