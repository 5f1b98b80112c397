/*
 * Connects AccountManageActivity to its layout. It fills the activity's header and its seven
 * item-row fields from the given root view, and makes the ni_account_up row forward clicks to
 * onViewClicked. unbind nulls those fields, removes the one listener, and may run only once.
 */
package com.ralnoren.khbxs.ui.conf.conf.manage.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  /**
   * Kept only so unbind can detach the click listener from this row.
   */
  private View viewNiAccountUp;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // Searches from the window's decor view, which contains the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.niAccountType = Utils.findRequiredViewAsType(source, R.id.ni_account_type, "field 'niAccountType'", NormalItemView.class);
    target.niAccountName = Utils.findRequiredViewAsType(source, R.id.ni_account_name, "field 'niAccountName'", NormalItemView.class);
    target.niAccountSubname = Utils.findRequiredViewAsType(source, R.id.ni_account_subname, "field 'niAccountSubname'", NormalItemView.class);
    target.niAccountRole = Utils.findRequiredViewAsType(source, R.id.ni_account_role, "field 'niAccountRole'", NormalItemView.class);
    target.niAccount = Utils.findRequiredViewAsType(source, R.id.ni_account, "field 'niAccount'", NormalItemView.class);
    target.niAccountConfnumber = Utils.findRequiredViewAsType(source, R.id.ni_account_confnumber, "field 'niAccountConfnumber'", NormalItemView.class);
    // This row is both a field and a click target, so it is looked up once and then cast. The
    // description names both uses, so an error for a missing id points at each of them.
    view = Utils.findRequiredView(source, R.id.ni_account_up, "field 'niAccountUp' and method 'onViewClicked'");
    target.niAccountUp = Utils.castView(view, R.id.ni_account_up, "field 'niAccountUp'", NormalItemView.class);
    viewNiAccountUp = view;
    // Debounced like the other rows. The handler takes no View, so the click is forwarded without
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.niAccountType = null;
    target.niAccountName = null;
    target.niAccountSubname = null;
    target.niAccountRole = null;
    target.niAccount = null;
    target.niAccountConfnumber = null;
    target.niAccountUp = null;

    // Removes the listener, so the row no longer holds the activity through it.
    viewNiAccountUp.setOnClickListener(null);
    viewNiAccountUp = null;
  }
}
