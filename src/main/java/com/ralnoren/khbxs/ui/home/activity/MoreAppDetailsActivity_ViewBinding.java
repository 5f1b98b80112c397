/*
 * Wires MoreAppDetailsActivity's header and web view fields and the release-button click to the
 * activity's views, and undoes that wiring in unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class MoreAppDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private MoreAppDetailsActivity target;

  private View view2131297333;

  @UiThread
  public MoreAppDetailsActivity_ViewBinding(MoreAppDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAppDetailsActivity_ViewBinding(final MoreAppDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_show, "field 'webView'", WebView.class);
    // Clicks go through a debouncing listener, so rapid repeat taps are dropped before onViewClick
    // runs; the view is kept in a field only so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_view_release, "method 'onViewClick'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.webView = null;

    view2131297333.setOnClickListener(null);
    view2131297333 = null;
  }
}
