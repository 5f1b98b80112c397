/*
 * Wires AccountInfoActivity's header and three item rows to their layout views, and routes clicks
 * on the name row to onViewClicked through a debouncing listener. unbind nulls every bound field
 * and detaches that listener, and a second unbind throws.
 */
package com.ralnoren.khbxs.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View niNameView;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // The name row is fetched once as a plain view and then cast, because the same view serves
    // both the niName field and the click binding.
    view = Utils.findRequiredView(source, R.id.ni_name, "field 'niName' and method 'onViewClicked'");
    target.niName = Utils.castView(view, R.id.ni_name, "field 'niName'", NormalItemView.class);
    // Kept so unbind can remove the click listener after the activity's fields are cleared.
    niNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.niRole = Utils.findRequiredViewAsType(source, R.id.ni_role, "field 'niRole'", NormalItemView.class);
    target.niType = Utils.findRequiredViewAsType(source, R.id.ni_type, "field 'niType'", NormalItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.niName = null;
    target.niRole = null;
    target.niType = null;

    niNameView.setOnClickListener(null);
    niNameView = null;
  }
}
