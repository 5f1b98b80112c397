/*
 * Looks up the header view and the name EditText of EditPrivateConfInfoConfNameActivity and stores
 * them in that activity's fields. unbind() later clears both fields and makes this binding
 * unusable.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class EditPrivateConfInfoConfNameActivity_ViewBinding implements Unbinder {
  private EditPrivateConfInfoConfNameActivity target;

  @UiThread
  public EditPrivateConfInfoConfNameActivity_ViewBinding(EditPrivateConfInfoConfNameActivity target) {
    // Uses the window's decor view as the lookup root, so both views must already be in the
    // content view, that is after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPrivateConfInfoConfNameActivity_ViewBinding(EditPrivateConfInfoConfNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and the quoted text names the
    // field in that message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPrivateConfInfoConfNameActivity target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.etName = null;
  }
}
