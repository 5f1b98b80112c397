/*
 * Connects AboutActivity to its layout. The constructor looks up each required view by id and
 * casts it into the activity's field. For the five clickable rows, it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. The clickable views are kept in this
 * object's fields so unbind can detach their listeners. unbind clears the activity's fields first,
 * then removes each listener, and may run only once.
 */
package com.ralnoren.khbxs.ui.setting.item.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Holds each clickable view, including ll_check_version, which has no activity field, so unbind
   * can reach every listener it must remove.
   */
  private View view2131296744;

  private View view2131296736;

  private View view2131296740;

  private View view2131296743;

  private View view2131296698;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_send_call_back, "field 'llSendCallBack' and method 'onViewClicked'");
    target.llSendCallBack = Utils.castView(view, R.id.ll_send_call_back, "field 'llSendCallBack'", LinearLayout.class);
    view2131296744 = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_see_from, "field 'llSeeFrom' and method 'onViewClicked'");
    target.llSeeFrom = Utils.castView(view, R.id.ll_see_from, "field 'llSeeFrom'", LinearLayout.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no activity field; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.ll_check_version, "method 'onViewClicked'");
    view2131296698 = view;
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
    AboutActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSendCallBack = null;
    target.llRecommend = null;
    target.llScore = null;
    target.headerView = null;
    target.tvVersion = null;
    target.llSeeFrom = null;

    // Removing the listeners stops the views from keeping references back to the activity through
    // the anonymous listeners.
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
  }
}
