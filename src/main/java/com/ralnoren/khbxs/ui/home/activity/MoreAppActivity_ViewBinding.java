/*
 * Wires MoreAppActivity's header field and eleven tile views, giving each tile a click listener
 * that forwards the tapped view to onViewClicked. Each tile view is kept in its own field so
 * unbind can detach every listener before dropping the references. The constructor and unbind must
 * cover the same eleven fields, and unbind throws if it runs twice.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class MoreAppActivity_ViewBinding implements Unbinder {
  private MoreAppActivity target;

  /**
   * Holds the itv_online_education tile for unbind.
   */
  private View view2131296573;

  /**
   * Holds the itv_telemedicine tile for unbind.
   */
  private View view2131296582;

  /**
   * Holds the itv_emergency_command tile for unbind.
   */
  private View view2131296567;

  /**
   * Holds the itv_remote_reporting tile for unbind.
   */
  private View view2131296575;

  /**
   * Holds the itv_remote_court tile for unbind.
   */
  private View view2131296574;

  /**
   * Holds the itv_enterprise_custom tile for unbind.
   */
  private View view2131296568;

  /**
   * Holds the itv_oem_service tile for unbind.
   */
  private View view2131296572;

  /**
   * Holds the itv_smart_tv tile for unbind.
   */
  private View view2131296581;

  /**
   * Holds the itv_smart_car tile for unbind.
   */
  private View view2131296578;

  /**
   * Holds the itv_intelligent_robot tile for unbind.
   */
  private View view2131296569;

  /**
   * Holds the itv_smart_glasses tile for unbind.
   */
  private View view2131296579;

  @UiThread
  public MoreAppActivity_ViewBinding(MoreAppActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAppActivity_ViewBinding(final MoreAppActivity target, View source) {
    this.target = target;

    View view;
    // headView is the only activity field assigned. The tiles are bound only for their click
    // method, which is why their descriptions name just 'onViewClicked'.
    target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", HeaderView.class);
    // findRequiredView throws if the tile id is absent from the layout. The local view variable is
    // reused for each tile that follows.
    view = Utils.findRequiredView(source, R.id.itv_online_education, "method 'onViewClicked'");
    view2131296573 = view;
    // The debouncing listener filters rapid repeat clicks, so a fast double tap on a tile does not
    // normally open two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked tile is passed through so the activity's switch can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // The remaining ten tiles repeat the same three steps: find the view, store it in its own
    // field, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.itv_telemedicine, "method 'onViewClicked'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_emergency_command, "method 'onViewClicked'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_remote_reporting, "method 'onViewClicked'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_remote_court, "method 'onViewClicked'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_enterprise_custom, "method 'onViewClicked'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_oem_service, "method 'onViewClicked'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_smart_tv, "method 'onViewClicked'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_smart_car, "method 'onViewClicked'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_intelligent_robot, "method 'onViewClicked'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_smart_glasses, "method 'onViewClicked'");
    view2131296579 = view;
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
    MoreAppActivity target = this.target;
    // A second call sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's only bound field. The tiles are not activity fields, so they are
    // released below.
    target.headView = null;

    // Each tile has its listener removed before its field is nulled, so no tile can call into the
    // released activity.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
  }
}
