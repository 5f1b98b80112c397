/*
 * Binds CollectUserInfoActivity's header and four text fields by id and type, and attaches a
 * debouncing click listener to the save button that calls onViewClicked. unbind reverses this: it
 * clears the activity reference, nulls each field and removes the button's listener.
 */
package com.ralnoren.khbxs.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class CollectUserInfoActivity_ViewBinding implements Unbinder {
  private CollectUserInfoActivity target;

  private View btnSaveView;

  @UiThread
  public CollectUserInfoActivity_ViewBinding(CollectUserInfoActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectUserInfoActivity_ViewBinding(final CollectUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditText.class);
    // The save button has no field in the activity, so it is stored here only to let unbind detach
    // its listener later.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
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
    CollectUserInfoActivity target = this.target;
    // Throws on a second call, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.etName = null;
    target.etCompanyName = null;
    target.etPosition = null;
    target.etMember = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
