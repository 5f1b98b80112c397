/*
 * Binds the option screen's twelve views (five check images, five rows, the header and the root
 * layout) into the activity's fields. It routes clicks on the five rows to onViewClicked, and
 * unbind undoes both. Lookups are required: a missing id or a view of the wrong class throws
 * IllegalStateException while binding. The row views are also kept privately so their listeners
 * can be removed after the activity's fields are nulled.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.normal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class AgainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled by unbind, which makes a second unbind throw.
   */
  private AgainActivity target;

  /**
   * This and the four fields below keep the clickable rows so unbind can clear their listeners.
   */
  private View llTime1View;

  private View llTime2View;

  private View llTime3View;

  private View llTime4View;

  private View llTime5View;

  @UiThread
  public AgainActivity_ViewBinding(AgainActivity target) {
    // Searches from the window's decor view, so the activity must have called setContentView
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgainActivity_ViewBinding(final AgainActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it to ImageView in one step, and throws if either part fails.
    target.flag1 = Utils.findRequiredViewAsType(source, R.id.flag_1, "field 'flag1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_1, "field 'llTime1' and method 'onViewClicked'");
    target.llTime1 = Utils.castView(view, R.id.ll_time_1, "field 'llTime1'", LinearLayout.class);
    llTime1View = view;
    // The debouncing listener drops clicks that follow another click before the main thread resets
    // it, so one tap selects a row only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all five rows and decides which row was tapped by switching on
        // the view id.
        target.onViewClicked(p0);
      }
    });
    target.flag2 = Utils.findRequiredViewAsType(source, R.id.flag_2, "field 'flag2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_2, "field 'llTime2' and method 'onViewClicked'");
    target.llTime2 = Utils.castView(view, R.id.ll_time_2, "field 'llTime2'", LinearLayout.class);
    llTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flag3 = Utils.findRequiredViewAsType(source, R.id.flag_3, "field 'flag3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_3, "field 'llTime3' and method 'onViewClicked'");
    target.llTime3 = Utils.castView(view, R.id.ll_time_3, "field 'llTime3'", LinearLayout.class);
    llTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flag4 = Utils.findRequiredViewAsType(source, R.id.flag_4, "field 'flag4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_4, "field 'llTime4' and method 'onViewClicked'");
    target.llTime4 = Utils.castView(view, R.id.ll_time_4, "field 'llTime4'", LinearLayout.class);
    llTime4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flag5 = Utils.findRequiredViewAsType(source, R.id.flag_5, "field 'flag5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_5, "field 'llTime5' and method 'onViewClicked'");
    target.llTime5 = Utils.castView(view, R.id.ll_time_5, "field 'llTime5'", LinearLayout.class);
    llTime5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // The root layout is found by id like the other views, so the layout's root must carry this id
    // and be a LinearLayout.
    target.activitySetConfFragmentAgain = Utils.findRequiredViewAsType(source, R.id.activity_set_conf_fragment_again, "field 'activitySetConfFragmentAgain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgainActivity target = this.target;
    // Guards against unbinding twice, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clears every view reference held by the activity so it no longer keeps the layout reachable.
    target.flag1 = null;
    target.llTime1 = null;
    target.flag2 = null;
    target.llTime2 = null;
    target.flag3 = null;
    target.llTime3 = null;
    target.flag4 = null;
    target.llTime4 = null;
    target.flag5 = null;
    target.llTime5 = null;
    target.headerView = null;
    target.activitySetConfFragmentAgain = null;

    // Each anonymous listener captures the activity, so removing them stops live rows from keeping
    // the activity reachable.
    llTime1View.setOnClickListener(null);
    llTime1View = null;
    llTime2View.setOnClickListener(null);
    llTime2View = null;
    llTime3View.setOnClickListener(null);
    llTime3View = null;
    llTime4View.setOnClickListener(null);
    llTime4View = null;
    llTime5View.setOnClickListener(null);
    llTime5View = null;
  }
}
