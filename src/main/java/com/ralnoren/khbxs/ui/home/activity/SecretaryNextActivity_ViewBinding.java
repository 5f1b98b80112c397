/*
 * Binds SecretaryNextActivity's three image and text fields by id and routes clicks on iv_back and
 * goto_learn to its onViewClicked. The clicked views are kept in view2131296598 and view2131296480
 * so that unbind can detach their listeners as well as clearing the fields.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class SecretaryNextActivity_ViewBinding implements Unbinder {
  private SecretaryNextActivity target;

  private View view2131296598;

  private View view2131296480;

  @UiThread
  public SecretaryNextActivity_ViewBinding(SecretaryNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretaryNextActivity_ViewBinding(final SecretaryNextActivity target, View source) {
    this.target = target;

    // This one local holds each clickable view in turn while it is cast, stored and given a
    // listener.
    View view;
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296598 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_learn, "field 'mGotoLearn' and method 'onViewClicked'");
    target.mGotoLearn = Utils.castView(view, R.id.goto_learn, "field 'mGotoLearn'", TextView.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretaryNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mIvBack = null;
    target.mGotoLearn = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
