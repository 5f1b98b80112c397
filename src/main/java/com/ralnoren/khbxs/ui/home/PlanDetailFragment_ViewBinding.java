/*
 * Looks up the title image and the web view of a PlanDetailFragment in its layout when
 * constructed, and clears both fields in unbind.
 */
package com.ralnoren.khbxs.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class PlanDetailFragment_ViewBinding implements Unbinder {
  private PlanDetailFragment target;

  @UiThread
  public PlanDetailFragment_ViewBinding(PlanDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout or has another view
    // type.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.webView = null;
  }
}
