/*
 * Wires StartConferenceActivity to its layout: two view fields and ten clickable views whose taps
 * all go to onViewClicked, which tells them apart by view id. The constructor finds each view
 * under the source root and installs a debouncing click listener. unbind nulls the view fields,
 * detaches every listener and drops each stored view. A missing id in the layout makes the lookup
 * fail with the quoted field or method name in its message.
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

public class StartConferenceActivity_ViewBinding implements Unbinder {
  private StartConferenceActivity target;

  /**
   * The ten view fields exist only so unbind can reach the same views to remove their click
   * listeners.
   */
  private View view2131297302;

  private View view2131297188;

  private View view2131296583;

  private View view2131296565;

  private View view2131296576;

  private View view2131296561;

  private View view2131296584;

  private View view2131296566;

  private View view2131296577;

  private View view2131296562;

  @UiThread
  public StartConferenceActivity_ViewBinding(StartConferenceActivity target) {
    // Without a source view, lookups start at the window's decor view, which holds the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartConferenceActivity_ViewBinding(final StartConferenceActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view before the view is stored in its own field.
    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mTvConfId = Utils.findRequiredViewAsType(source, R.id.tv_conf_id, "field 'mTvConfId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    view2131297302 = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until a runnable it posts to
    // the main thread re-enables it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    // The same pattern repeats for the edit button and then the share buttons, the normal variant
    // first and then the live variant.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_we_chat, "method 'onViewClicked'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_email, "method 'onViewClicked'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_short_msg, "method 'onViewClicked'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_copy, "method 'onViewClicked'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_we_chat_live, "method 'onViewClicked'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_email_live, "method 'onViewClicked'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_short_msg_live, "method 'onViewClicked'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last of the ten: the live copy button.
    view = Utils.findRequiredView(source, R.id.itv_copy_live, "method 'onViewClicked'");
    view2131296562 = view;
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
    StartConferenceActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mTvConfId = null;

    // Listeners are removed before the references are dropped, so no tap after unbind can call
    // back into the activity.
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
