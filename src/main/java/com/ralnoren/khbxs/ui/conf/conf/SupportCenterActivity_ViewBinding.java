/*
 * Connects SupportCenterActivity's header, three item views and two buttons to a layout's views.
 * The constructor looks up each view by id, fills the activity's fields and routes both button
 * clicks to onViewClicked. unbind undoes this, once.
 */
package com.ralnoren.khbxs.ui.conf.conf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

public class SupportCenterActivity_ViewBinding implements Unbinder {
  private SupportCenterActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewBtnAddUser;

  private View viewBtnDeleteConf;

  @UiThread
  public SupportCenterActivity_ViewBinding(SupportCenterActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportCenterActivity_ViewBinding(final SupportCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.niTitle = Utils.findRequiredViewAsType(source, R.id.ni_title, "field 'niTitle'", NormalItemView.class);
    target.niConfid = Utils.findRequiredViewAsType(source, R.id.ni_confid, "field 'niConfid'", NormalItemView.class);
    target.niConfMsg = Utils.findRequiredViewAsType(source, R.id.ni_conf_msg, "field 'niConfMsg'", NormalItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_user, "method 'onViewClicked'");
    viewBtnAddUser = view;
    // Both buttons share onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_conf, "method 'onViewClicked'");
    viewBtnDeleteConf = view;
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
    SupportCenterActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.niTitle = null;
    target.niConfid = null;
    target.niConfMsg = null;

    // Removing the listeners drops their references to the activity.
    viewBtnAddUser.setOnClickListener(null);
    viewBtnAddUser = null;

    viewBtnDeleteConf.setOnClickListener(null);
    viewBtnDeleteConf = null;
  }
}
