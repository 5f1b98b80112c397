/*
 * Fills SetMultiLanguageActivity's header, radio group and follow-system button fields from its
 * layout and clears them in unbind. It sets no listeners, since the activity attaches its own
 * checked-change listener.
 */
package com.ralnoren.khbxs.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class SetMultiLanguageActivity_ViewBinding implements Unbinder {
  private SetMultiLanguageActivity target;

  @UiThread
  public SetMultiLanguageActivity_ViewBinding(SetMultiLanguageActivity target) {
    // Uses the window's decor view as the root for lookups, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMultiLanguageActivity_ViewBinding(SetMultiLanguageActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.rgChooseLanguage = Utils.findRequiredViewAsType(source, R.id.rg_choose_language, "field 'rgChooseLanguage'", RadioGroup.class);
    target.rbFollowSystem = Utils.findRequiredViewAsType(source, R.id.rb_follow_system, "field 'rbFollowSystem'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMultiLanguageActivity target = this.target;
    // Guards against unbinding twice: target is set to null before the fields are cleared, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.rgChooseLanguage = null;
    target.rbFollowSystem = null;
  }
}
