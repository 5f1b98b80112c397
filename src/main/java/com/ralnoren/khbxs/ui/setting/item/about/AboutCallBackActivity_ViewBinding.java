/*
 * Looks up the feedback screen's text field and header by id and stores them in
 * AboutCallBackActivity. It installs no click listeners, so unbind only nulls the two fields, and
 * it throws if called a second time.
 */
package com.ralnoren.khbxs.ui.setting.item.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class AboutCallBackActivity_ViewBinding implements Unbinder {
  private AboutCallBackActivity target;

  @UiThread
  public AboutCallBackActivity_ViewBinding(AboutCallBackActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutCallBackActivity_ViewBinding(AboutCallBackActivity target, View source) {
    this.target = target;

    target.etSendMessage = Utils.findRequiredViewAsType(source, R.id.et_send_message, "field 'etSendMessage'", EditText.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutCallBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSendMessage = null;
    target.headerView = null;
  }
}
