/*
 * Connects UserManageActivity to its layout. The constructor finds the header and thirteen
 * clickable rows in the given root view and stores the header in the activity's field. It gives
 * each row a listener that forwards the click to the activity's onViewClicked. Each row view is
 * also kept in a private field so that unbind can later detach its listener. Binding and unbinding
 * each happen once: unbind clears the target first, and a second call throws.
 */
package com.ralnoren.khbxs.ui.conf.conf.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class UserManageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as cleared.
   */
  private UserManageActivity target;

  /**
   * The row views are stored only so unbind can remove their listeners; the activity has no fields
   * for them.
   */
  private View viewNiAddCompanyMember;

  private View viewNiAddFriend;

  private View viewNivIt1;

  private View viewNivIt2;

  private View viewNivIt3;

  private View viewNivIt4;

  private View viewNivIt0;

  private View viewNivSeewo1;

  private View viewNivSeewo0;

  private View viewNivH3231;

  private View viewNivH3232;

  private View viewNivH3233;

  private View viewNivH3230;

  @UiThread
  public UserManageActivity_ViewBinding(UserManageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManageActivity_ViewBinding(final UserManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a HeaderView. The description string names
    // the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // One local is reused for every row, and each view is copied to its own field before the next
    // lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ni_add_company_member, "method 'onViewClicked'");
    viewNiAddCompanyMember = view;
    // ButterKnife's debouncing listener drops further clicks on any such listener until the main
    // thread runs the re-enable step it posts. As a result, a fast double tap starts only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, whose id onViewClicked switches on to choose the screen and the
        // extras.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_add_friend, "method 'onViewClicked'");
    viewNiAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_it_1, "method 'onViewClicked'");
    viewNivIt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_it_2, "method 'onViewClicked'");
    viewNivIt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_it_3, "method 'onViewClicked'");
    viewNivIt3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_it_4, "method 'onViewClicked'");
    viewNivIt4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_it_0, "method 'onViewClicked'");
    viewNivIt0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_seewo_1, "method 'onViewClicked'");
    viewNivSeewo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_seewo_0, "method 'onViewClicked'");
    viewNivSeewo0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_h323_1, "method 'onViewClicked'");
    viewNivH3231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_h323_2, "method 'onViewClicked'");
    viewNivH3232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_h323_3, "method 'onViewClicked'");
    viewNivH3233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_h323_0, "method 'onViewClicked'");
    viewNivH3230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManageActivity target = this.target;
    // Guards against a second unbind, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is caught by the check above.
    this.target = null;

    // Drops the activity's reference to the header view.
    target.headerView = null;

    // Each listener is an anonymous class that holds the target. Removing it breaks the link from
    // the view through the listener to the activity, so a view that outlives the activity does not
    // keep the activity reachable.
    viewNiAddCompanyMember.setOnClickListener(null);
    viewNiAddCompanyMember = null;
    viewNiAddFriend.setOnClickListener(null);
    viewNiAddFriend = null;
    viewNivIt1.setOnClickListener(null);
    viewNivIt1 = null;
    viewNivIt2.setOnClickListener(null);
    viewNivIt2 = null;
    viewNivIt3.setOnClickListener(null);
    viewNivIt3 = null;
    viewNivIt4.setOnClickListener(null);
    viewNivIt4 = null;
    viewNivIt0.setOnClickListener(null);
    viewNivIt0 = null;
    viewNivSeewo1.setOnClickListener(null);
    viewNivSeewo1 = null;
    viewNivSeewo0.setOnClickListener(null);
    viewNivSeewo0 = null;
    viewNivH3231.setOnClickListener(null);
    viewNivH3231 = null;
    viewNivH3232.setOnClickListener(null);
    viewNivH3232 = null;
    viewNivH3233.setOnClickListener(null);
    viewNivH3233 = null;
    viewNivH3230.setOnClickListener(null);
    viewNivH3230 = null;
  }
}
