/*
 * Wires StartLiveActivity to its layout. The constructor stores the header and the room id label
 * into the activity's fields, then attaches a click listener to each of six buttons that forwards
 * to onViewClicked. Each button view is also kept in a field, so unbind can detach its listener
 * and drop the reference. The one-argument constructor searches from the window's decor view.
 * unbind works once; a second call throws.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class StartLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings have already been
   * released.
   */
  private StartLiveActivity target;

  private View tvStartView;
  private View tvEditView;
  private View itvWeChatView;
  private View itvEmailView;
  private View itvShortMsgView;
  private View itvCopyView;

  @UiThread
  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    // Searches from the decor view, so setContentView must already have run when this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, with the quoted field description in the
    // message.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mTvConfId = Utils.findRequiredViewAsType(source, R.id.tv_conf_id, "field 'mTvConfId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    tvStartView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_we_chat, "method 'onViewClicked'");
    itvWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_email, "method 'onViewClicked'");
    itvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_short_msg, "method 'onViewClicked'");
    itvShortMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_copy, "method 'onViewClicked'");
    itvCopyView = view;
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
    StartLiveActivity target = this.target;
    // Guards against a second unbind, which would otherwise null views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before detaching, so the binding no longer refers to the activity even if
    // a later step fails.
    this.target = null;

    target.mHeaderView = null;
    target.mTvConfId = null;

    // Removing each listener lets the views stop referencing the activity through the anonymous
    // listener classes.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    itvWeChatView.setOnClickListener(null);
    itvWeChatView = null;
    itvEmailView.setOnClickListener(null);
    itvEmailView = null;
    itvShortMsgView.setOnClickListener(null);
    itvShortMsgView = null;
    itvCopyView.setOnClickListener(null);
    itvCopyView = null;
  }
}
