/*
 * Butter Knife binding for GuideActivity. It finds the pager and the dot container by id and
 * stores them into the activity's fields. It also wires five click views to onViewClicked through
 * debouncing listeners. The click views are kept in fields so that unbind can detach their
 * listeners and drop each reference. The target field doubles as the bound flag, so unbind works
 * only once.
 */
package com.ralnoren.khbxs.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View btnJoinConfView;
  private View btnRegisterView;
  private View btnLoginView;
  private View btnRoomOnLineView;
  private View tvSetServerView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, instead of leaving the field null.
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.llGuidePoint = Utils.findRequiredViewAsType(source, R.id.ll_guide_point, "field 'llGuidePoint'", LinearLayout.class);
    // The description names the method so that a missing button's error says which handler needed
    // it.
    view = Utils.findRequiredView(source, R.id.btn_join_conf, "method 'onViewClicked'");
    btnJoinConfView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's posted
    // reset runs, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_room_on_line, "method 'onViewClicked'");
    btnRoomOnLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_server, "method 'onViewClicked'");
    tvSetServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.llGuidePoint = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listener classes.
    btnJoinConfView.setOnClickListener(null);
    btnJoinConfView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRoomOnLineView.setOnClickListener(null);
    btnRoomOnLineView = null;
    tvSetServerView.setOnClickListener(null);
    tvSetServerView = null;
  }
}
