/*
 * Connects MakeCallBackActivity's annotated fields to views in its layout and routes taps on the
 * submit view to onViewClicked, then undoes all of it in unbind. The one-argument constructor
 * searches from the window's decor view, while the two-argument one accepts any root view. unbind
 * may run once, and a second call throws.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class MakeCallBackActivity_ViewBinding implements Unbinder {
  private MakeCallBackActivity target;

  /**
   * Keeps the submit view so unbind can remove the click listener set on it.
   */
  private View view2131297112;

  @UiThread
  public MakeCallBackActivity_ViewBinding(MakeCallBackActivity target) {
    // The decor view is the root of the activity's window, so this works once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeCallBackActivity_ViewBinding(final MakeCallBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'mInputName'", EditText.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'mInputPhone'", EditText.class);
    target.mInputCompany = Utils.findRequiredViewAsType(source, R.id.input_company, "field 'mInputCompany'", EditText.class);
    target.mInputOther = Utils.findRequiredViewAsType(source, R.id.input_other, "field 'mInputOther'", EditText.class);
    // The submit view is looked up once and used for both the mSubmit field and the click handler,
    // which is why the description names both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    view2131297112 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on submit does
    // not normally call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNormalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'mNormalLayout'", LinearLayout.class);
    target.mIvSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'mIvSuccess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeCallBackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so the guard above catches any repeated call.
    this.target = null;

    target.mHeaderView = null;
    target.mInputName = null;
    target.mInputPhone = null;
    target.mInputCompany = null;
    target.mInputOther = null;
    target.mSubmit = null;
    target.mNormalLayout = null;
    target.mIvSuccess = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
  }
}
