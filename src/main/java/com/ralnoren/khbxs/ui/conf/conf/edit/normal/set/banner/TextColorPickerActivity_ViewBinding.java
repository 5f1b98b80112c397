/*
 * Looks up three required views in a TextColorPickerActivity's view tree and stores them in its
 * fields, then clears those fields again on unbind. The one-argument constructor searches from the
 * window's decor view. unbind works once per instance: it nulls its own target first, so a second
 * call throws.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.normal.set.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.ColorPicker.ColorPickerView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class TextColorPickerActivity_ViewBinding implements Unbinder {
  private TextColorPickerActivity target;

  @UiThread
  public TextColorPickerActivity_ViewBinding(TextColorPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextColorPickerActivity_ViewBinding(TextColorPickerActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has a
    // different type.
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextColorPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
    target.colorPickerView = null;
    target.headerView = null;
  }
}
