/*
 * Connects ConfListDetailsActivity's annotated fields and its onViewClicked handler to views found
 * under a root view, and undoes that in unbind. The constructor looks up each required view by id,
 * casts it where a field needs a concrete type, and gives each of the five buttons a
 * DebouncingOnClickListener that forwards to onViewClicked. Those button views are kept so unbind
 * can clear their listeners; unbind nulls the activity's fields and the kept views, and a second
 * call throws because target is already null.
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
import com.ralnoren.khbxs.widget.Item.NormalButton;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

public class ConfListDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here also marks that bindings are gone.
   */
  private ConfListDetailsActivity target;

  /**
   * Each of these five fields keeps one button whose click listener unbind must remove.
   */
  private View view2131296337;

  private View view2131296328;

  private View view2131296340;

  private View view2131296316;

  private View view2131296324;

  @UiThread
  public ConfListDetailsActivity_ViewBinding(ConfListDetailsActivity target) {
    // Uses the window's decor view as the root, so every bound id has to be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfListDetailsActivity_ViewBinding(final ConfListDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.niTime = Utils.findRequiredViewAsType(source, R.id.ni_time, "field 'niTime'", NormalItemView.class);
    target.niTitle = Utils.findRequiredViewAsType(source, R.id.ni_title, "field 'niTitle'", NormalItemView.class);
    target.niId = Utils.findRequiredViewAsType(source, R.id.ni_id, "field 'niId'", NormalItemView.class);
    target.niTimeLong = Utils.findRequiredViewAsType(source, R.id.ni_time_long, "field 'niTimeLong'", NormalItemView.class);
    target.niConfInfo = Utils.findRequiredViewAsType(source, R.id.ni_conf_info, "field 'niConfInfo'", NormalItemView.class);
    // Share and look buttons are both fields and click targets, so the view is found once, cast
    // for the field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_share_live, "field 'btnShareLive' and method 'onViewClicked'");
    target.btnShareLive = Utils.castView(view, R.id.btn_share_live, "field 'btnShareLive'", NormalButton.class);
    view2131296337 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_live, "field 'btnLookLive' and method 'onViewClicked'");
    target.btnLookLive = Utils.castView(view, R.id.btn_look_live, "field 'btnLookLive'", NormalButton.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Start, add-user and delete buttons have no field; only their listener is set.
    view = Utils.findRequiredView(source, R.id.btn_start_conf, "method 'onViewClicked'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_user, "method 'onViewClicked'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_conf, "method 'onViewClicked'");
    view2131296324 = view;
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
    ConfListDetailsActivity target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.niTime = null;
    target.niTitle = null;
    target.niId = null;
    target.niTimeLong = null;
    target.niConfInfo = null;
    target.btnShareLive = null;
    target.btnLookLive = null;

    // Clearing the listeners drops the anonymous classes' references to target.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
