/*
 * Connects SettingFragment to its inflated layout. It looks up seven view fields by id and
 * attaches click listeners to fourteen views, each of which calls the fragment's onViewClicked
 * with the tapped view. It keeps its own reference to every view that got a listener so unbind can
 * detach them, and unbind also nulls the fragment's fields. The constructor must run after
 * inflation and before the fields are used, and unbind may run only once per binding.
 */
package com.ralnoren.khbxs.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to detect a repeat call.
   */
  private SettingFragment target;

  /**
   * Held only so unbind can remove this view's listener; the thirteen fields below do the same for
   * their views.
   */
  private View llHeaderView;
  private View niAccountVipView;
  private View tvAccountInfoView;
  private View tvSystemNotifiView;
  private View tvConfSettingView;
  private View tvMessageNotifyView;
  private View tvMyOrderView;
  private View tvMyMoneyView;
  private View niPlanView;
  private View tvAboutView;
  private View tvLanguageView;
  private View niMessageView;
  private View tvContactUsView;
  private View tvMyPlanView;

  /**
   * source is the fragment's inflated root, and every lookup searches inside it, so each id used
   * here must exist in that layout.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // ll_header is both a field and a click target, so it is found once as a plain View and then
    // cast. A missing view, or one of a different type, makes ButterKnife throw with the given
    // description.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onViewClicked'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are read and written by the fragment but take no clicks, so only the typed
    // lookup is needed.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvMultiLanguage = Utils.findRequiredViewAsType(source, R.id.tv_multi_language, "field 'tvMultiLanguage'", TextView.class);
    // From here on each id is needed only for its click, so the view is kept in the matching field
    // here and not assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.ni_account_vip, "method 'onViewClicked'");
    niAccountVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_info, "method 'onViewClicked'");
    tvAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_notifi, "method 'onViewClicked'");
    tvSystemNotifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conf_setting, "method 'onViewClicked'");
    tvConfSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_notify, "method 'onViewClicked'");
    tvMessageNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_money, "method 'onViewClicked'");
    tvMyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_plan, "method 'onViewClicked'");
    niPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language, "method 'onViewClicked'");
    tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ni_message, "method 'onViewClicked'");
    niMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_plan, "method 'onViewClicked'");
    tvMyPlanView = view;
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
    SettingFragment target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first, which is why SettingFragment.refreshUserInfo checks
    // its views for null after onDestroyView.
    target.llHeader = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.headerView = null;
    target.tvMultiLanguage = null;

    // Removing each listener drops the anonymous listener's reference to the fragment; the stored
    // view reference is then released.
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    niAccountVipView.setOnClickListener(null);
    niAccountVipView = null;
    tvAccountInfoView.setOnClickListener(null);
    tvAccountInfoView = null;
    tvSystemNotifiView.setOnClickListener(null);
    tvSystemNotifiView = null;
    tvConfSettingView.setOnClickListener(null);
    tvConfSettingView = null;
    tvMessageNotifyView.setOnClickListener(null);
    tvMessageNotifyView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    tvMyMoneyView.setOnClickListener(null);
    tvMyMoneyView = null;
    niPlanView.setOnClickListener(null);
    niPlanView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    niMessageView.setOnClickListener(null);
    niMessageView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
    tvMyPlanView.setOnClickListener(null);
    tvMyPlanView = null;
  }
}
