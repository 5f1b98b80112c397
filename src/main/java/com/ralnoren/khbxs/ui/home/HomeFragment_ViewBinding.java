/*
 * Connects a HomeFragment to the views of its inflated layout and routes their clicks back to it.
 * The constructor looks up each view by resource id under the given root and writes 34 of them
 * into the fragment's fields, typed as HeaderView, ImageView or TextView. It attaches a debouncing
 * click listener to 43 views, and each listener forwards to the fragment's single
 * onViewClicked(View) handler. The clickable views are also kept in this object's own fields so
 * that unbind() can later detach their listeners. unbind() may be called at most once, after the
 * constructor has returned: it nulls the fragment's view fields, removes every listener it
 * attached and drops the stored target and views.
 */
package com.ralnoren.khbxs.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * Implements Unbinder so the fragment can hold this object and release every binding it made
 * through one unbind() call; the bound state is split between the fragment's own fields and the
 * View fields below.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views and the click callbacks. It is set in the constructor
   * and nulled as the first effect of unbind(), so null here means the bindings are already
   * cleared and any further unbind() call fails.
   */
  private HomeFragment target;

  /**
   * Each View field below keeps a clickable view found in the constructor, whatever its concrete
   * type, so unbind() can reach it again to remove its listener. The fields are declared, looked
   * up and cleaned up in the same order.
   */
  private View startMeetingView;
  private View joinMeetingView;
  private View applyMeetingView;
  private View myMeetingView;
  private View meetingDeviceView;
  private View meetingPadView;
  private View mapLocationView;
  private View speakRecordView;
  private View aiView;
  private View smartTvView;
  private View recordView;
  private View fenronixMeetView;
  /**
   * Holds the tv_join_meeting TextView, a different clickable view from joinMeetingView
   * (iv_join_meeting); both reach the same handler, so the View argument is all that tells them
   * apart there.
   */
  private View joinMeetingTextView;
  private View companyPageView;
  private View productServiceView;
  private View usersCompanyView;
  private View businessView;
  private View customerView;
  private View joinCustomerView;
  private View realTranslateView;
  private View sportsView;
  private View lawyerView;
  private View doctorView;
  private View startLivingView;
  private View joinLivingView;
  private View newLivingView;
  private View myLivingView;
  private View privateView;
  private View videoMeetingView;
  private View companyLivingView;
  private View companySquareView;
  /**
   * From here down the views are clickable but have no matching field on the fragment. These
   * fields are the binding's only references to them, and the views are looked up as plain View
   * with no type check.
   */
  private View smartCarView;
  private View moreAppView;
  private View moreView;
  private View fluentEnglishView;
  private View atListView;
  private View newReclinedAtTheTableView;
  private View startAtView;
  private View statisticsReportView;
  private View marketingSitView;
  private View smartSurveillanceView;
  private View intelligentRobotView;
  private View smartGlassesView;

  /**
   * Runs on the UI thread, as marked, and needs the fragment's layout already inflated, because
   * every lookup searches the subtree of source. Lookups run in a fixed order, and a missing id or
   * an incompatible view type throws IllegalStateException from ButterKnife's Utils. Fields and
   * listeners set before the failure stay in place, and since the constructor never returns, no
   * Unbinder exists to undo them.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable lookup; each block stores it into the matching
    // field and attaches a listener before the next lookup overwrites it.
    View view;
    // The header is only bound into the fragment and gets no click listener, so it has no View
    // field here and unbind() just nulls the fragment's field.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    // The description string names the fragment field and handler being bound; ButterKnife puts it
    // into the exception message when the id is missing, so it should stay in step with the names
    // used here.
    view = Utils.findRequiredView(source, R.id.iv_start_meeting, "field 'mIvStartMeeting' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws IllegalStateException if the
    // layout uses an incompatible type for iv_start_meeting, so the mismatch surfaces here instead
    // of at a later use.
    target.mIvStartMeeting = Utils.castView(view, R.id.iv_start_meeting, "field 'mIvStartMeeting'", ImageView.class);
    startMeetingView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still waiting for its re-enable post on the main thread. A fast double tap, or
    // taps on two bound views at once, therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards here with the clicked view, so a tap on
        // iv_map_location and one on ll_smart_glasses differ only in v. The anonymous class
        // captures target, so the view keeps a reference to the fragment until unbind() replaces
        // the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_join_meeting, "field 'mIvJoinMeeting' and method 'onViewClicked'");
    target.mIvJoinMeeting = Utils.castView(view, R.id.iv_join_meeting, "field 'mIvJoinMeeting'", ImageView.class);
    joinMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_meeting, "field 'mIvApplyMeeting' and method 'onViewClicked'");
    target.mIvApplyMeeting = Utils.castView(view, R.id.iv_apply_meeting, "field 'mIvApplyMeeting'", ImageView.class);
    applyMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_meeting, "field 'mIvMyMeeting' and method 'onViewClicked'");
    target.mIvMyMeeting = Utils.castView(view, R.id.iv_my_meeting, "field 'mIvMyMeeting'", ImageView.class);
    myMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meeting_device, "field 'mIvMeetingDevice' and method 'onViewClicked'");
    target.mIvMeetingDevice = Utils.castView(view, R.id.iv_meeting_device, "field 'mIvMeetingDevice'", ImageView.class);
    meetingDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meeting_pad, "field 'mIvMeetingPad' and method 'onViewClicked'");
    target.mIvMeetingPad = Utils.castView(view, R.id.iv_meeting_pad, "field 'mIvMeetingPad'", ImageView.class);
    meetingPadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_location, "field 'mIvMapLocation' and method 'onViewClicked'");
    target.mIvMapLocation = Utils.castView(view, R.id.iv_map_location, "field 'mIvMapLocation'", ImageView.class);
    mapLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speak_record, "field 'mIvSpeakRecord' and method 'onViewClicked'");
    target.mIvSpeakRecord = Utils.castView(view, R.id.iv_speak_record, "field 'mIvSpeakRecord'", ImageView.class);
    speakRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ai, "field 'mIvAi' and method 'onViewClicked'");
    target.mIvAi = Utils.castView(view, R.id.iv_ai, "field 'mIvAi'", ImageView.class);
    aiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_smart_tv, "field 'mIvSmartTV' and method 'onViewClicked'");
    target.mIvSmartTV = Utils.castView(view, R.id.iv_smart_tv, "field 'mIvSmartTV'", ImageView.class);
    smartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'mIvRecord' and method 'onViewClicked'");
    target.mIvRecord = Utils.castView(view, R.id.iv_record, "field 'mIvRecord'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fenronix_meet, "field 'mIvFenronixMeet' and method 'onViewClicked'");
    target.mIvFenronixMeet = Utils.castView(view, R.id.iv_fenronix_meet, "field 'mIvFenronixMeet'", ImageView.class);
    fenronixMeetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the image views above, tv_join_meeting is cast to TextView; it is both exposed to the
    // fragment as mTvJoinMeeting and made clickable.
    view = Utils.findRequiredView(source, R.id.tv_join_meeting, "field 'mTvJoinMeeting' and method 'onViewClicked'");
    target.mTvJoinMeeting = Utils.castView(view, R.id.tv_join_meeting, "field 'mTvJoinMeeting'", TextView.class);
    joinMeetingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Company name and conf id text views are bound for display only: they get no listener and no
    // View field here, and unbind() clears them only on the fragment side.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvConfId = Utils.findRequiredViewAsType(source, R.id.tv_conf_id, "field 'mTvConfId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_company_page, "field 'mIvCompanyPage' and method 'onViewClicked'");
    target.mIvCompanyPage = Utils.castView(view, R.id.iv_company_page, "field 'mIvCompanyPage'", ImageView.class);
    companyPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_service, "field 'mIvProductService' and method 'onViewClicked'");
    target.mIvProductService = Utils.castView(view, R.id.iv_product_service, "field 'mIvProductService'", ImageView.class);
    productServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_users_company, "field 'mIvUsersCompany' and method 'onViewClicked'");
    target.mIvUsersCompany = Utils.castView(view, R.id.iv_users_company, "field 'mIvUsersCompany'", ImageView.class);
    usersCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business, "field 'mIvBusiness' and method 'onViewClicked'");
    target.mIvBusiness = Utils.castView(view, R.id.iv_business, "field 'mIvBusiness'", ImageView.class);
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer, "field 'mIvCustomer' and method 'onViewClicked'");
    target.mIvCustomer = Utils.castView(view, R.id.iv_customer, "field 'mIvCustomer'", ImageView.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_join_customer is the second TextView bound with both a fragment field and a click
    // listener, handled the same way as tv_join_meeting.
    view = Utils.findRequiredView(source, R.id.tv_join_customer, "field 'mTvJoinCustomer' and method 'onViewClicked'");
    target.mTvJoinCustomer = Utils.castView(view, R.id.tv_join_customer, "field 'mTvJoinCustomer'", TextView.class);
    joinCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_translate, "field 'mIvRealTranslate' and method 'onViewClicked'");
    target.mIvRealTranslate = Utils.castView(view, R.id.iv_real_translate, "field 'mIvRealTranslate'", ImageView.class);
    realTranslateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sports, "field 'mIvSports' and method 'onViewClicked'");
    target.mIvSports = Utils.castView(view, R.id.iv_sports, "field 'mIvSports'", ImageView.class);
    sportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lawyer, "field 'mIvLawyer' and method 'onViewClicked'");
    target.mIvLawyer = Utils.castView(view, R.id.iv_lawyer, "field 'mIvLawyer'", ImageView.class);
    lawyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doctor, "field 'mIvDoctor' and method 'onViewClicked'");
    target.mIvDoctor = Utils.castView(view, R.id.iv_doctor, "field 'mIvDoctor'", ImageView.class);
    doctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_living, "field 'mIvStartLiving' and method 'onViewClicked'");
    target.mIvStartLiving = Utils.castView(view, R.id.iv_start_living, "field 'mIvStartLiving'", ImageView.class);
    startLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_join_living, "field 'mIvJoinLiving' and method 'onViewClicked'");
    target.mIvJoinLiving = Utils.castView(view, R.id.iv_join_living, "field 'mIvJoinLiving'", ImageView.class);
    joinLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_living, "field 'mIvNewLiving' and method 'onViewClicked'");
    target.mIvNewLiving = Utils.castView(view, R.id.iv_new_living, "field 'mIvNewLiving'", ImageView.class);
    newLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_living, "field 'mIvMyLiving' and method 'onViewClicked'");
    target.mIvMyLiving = Utils.castView(view, R.id.iv_my_living, "field 'mIvMyLiving'", ImageView.class);
    myLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_private, "field 'mIvPrivate' and method 'onViewClicked'");
    target.mIvPrivate = Utils.castView(view, R.id.iv_private, "field 'mIvPrivate'", ImageView.class);
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_meeting, "field 'mIvVideoMeeting' and method 'onViewClicked'");
    target.mIvVideoMeeting = Utils.castView(view, R.id.iv_video_meeting, "field 'mIvVideoMeeting'", ImageView.class);
    videoMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_living, "field 'mIvCompanyLiving' and method 'onViewClicked'");
    target.mIvCompanyLiving = Utils.castView(view, R.id.iv_company_living, "field 'mIvCompanyLiving'", ImageView.class);
    companyLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last view written into a fragment field; every lookup after this block exists only to route
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_company_square, "field 'mIvCompanySquare' and method 'onViewClicked'");
    target.mIvCompanySquare = Utils.castView(view, R.id.iv_company_square, "field 'mIvCompanySquare'", ImageView.class);
    companySquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because no fragment field receives this view. A
    // missing iv_smart_car still throws, so the layout must contain it even though the fragment
    // has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_smart_car, "method 'onViewClicked'");
    smartCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_app, "method 'onViewClicked'");
    moreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fluent_english, "method 'onViewClicked'");
    fluentEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found as plain View with no castView step, so any view class with this id is accepted; only
    // its presence is checked.
    view = Utils.findRequiredView(source, R.id.ll_at_list, "method 'onViewClicked'");
    atListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_reclined_at_the_table, "method 'onViewClicked'");
    newReclinedAtTheTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_at, "method 'onViewClicked'");
    startAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statistics_report, "method 'onViewClicked'");
    statisticsReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marketing_sit, "method 'onViewClicked'");
    marketingSitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smart_surveillance, "method 'onViewClicked'");
    smartSurveillanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intelligent_robot, "method 'onViewClicked'");
    intelligentRobotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup in the constructor; unbind() also detaches this view last, in the same order as
    // the declarations.
    view = Utils.findRequiredView(source, R.id.ll_smart_glasses, "method 'onViewClicked'");
    smartGlassesView = view;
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
    // Copied into a local so the fragment's fields can still be cleared after this.target is
    // nulled.
    HomeFragment target = this.target;
    // A second call finds target null and throws, so unbind() must be called exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps means that if any later step throws, a repeated
    // call fails at the check above instead of re-running a partial cleanup.
    this.target = null;

    // Clears the 34 fragment fields set by the constructor, so the fragment no longer holds the
    // bound views; reading any of them afterwards yields null.
    target.mHeaderView = null;
    target.mIvStartMeeting = null;
    target.mIvJoinMeeting = null;
    target.mIvApplyMeeting = null;
    target.mIvMyMeeting = null;
    target.mIvMeetingDevice = null;
    target.mIvMeetingPad = null;
    target.mIvMapLocation = null;
    target.mIvSpeakRecord = null;
    target.mIvAi = null;
    target.mIvSmartTV = null;
    target.mIvRecord = null;
    target.mIvFenronixMeet = null;
    target.mTvJoinMeeting = null;
    target.mTvCompanyName = null;
    target.mTvConfId = null;
    target.mIvCompanyPage = null;
    target.mIvProductService = null;
    target.mIvUsersCompany = null;
    target.mIvBusiness = null;
    target.mIvCustomer = null;
    target.mTvJoinCustomer = null;
    target.mIvRealTranslate = null;
    target.mIvSports = null;
    target.mIvLawyer = null;
    target.mIvDoctor = null;
    target.mIvStartLiving = null;
    target.mIvJoinLiving = null;
    target.mIvNewLiving = null;
    target.mIvMyLiving = null;
    target.mIvPrivate = null;
    target.mIvVideoMeeting = null;
    target.mIvCompanyLiving = null;
    target.mIvCompanySquare = null;

    // Setting the listener to null lets the view drop the anonymous listener, which captured both
    // the fragment and this binding. Nulling the field afterwards stops this object from holding
    // the view as well.
    startMeetingView.setOnClickListener(null);
    startMeetingView = null;
    joinMeetingView.setOnClickListener(null);
    joinMeetingView = null;
    applyMeetingView.setOnClickListener(null);
    applyMeetingView = null;
    myMeetingView.setOnClickListener(null);
    myMeetingView = null;
    meetingDeviceView.setOnClickListener(null);
    meetingDeviceView = null;
    meetingPadView.setOnClickListener(null);
    meetingPadView = null;
    mapLocationView.setOnClickListener(null);
    mapLocationView = null;
    speakRecordView.setOnClickListener(null);
    speakRecordView = null;
    aiView.setOnClickListener(null);
    aiView = null;
    smartTvView.setOnClickListener(null);
    smartTvView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    fenronixMeetView.setOnClickListener(null);
    fenronixMeetView = null;
    // joinMeetingTextView is the TextView counterpart of joinMeetingView; both were given
    // listeners, so both are detached.
    joinMeetingTextView.setOnClickListener(null);
    joinMeetingTextView = null;
    companyPageView.setOnClickListener(null);
    companyPageView = null;
    productServiceView.setOnClickListener(null);
    productServiceView = null;
    usersCompanyView.setOnClickListener(null);
    usersCompanyView = null;
    businessView.setOnClickListener(null);
    businessView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    joinCustomerView.setOnClickListener(null);
    joinCustomerView = null;
    realTranslateView.setOnClickListener(null);
    realTranslateView = null;
    sportsView.setOnClickListener(null);
    sportsView = null;
    lawyerView.setOnClickListener(null);
    lawyerView = null;
    doctorView.setOnClickListener(null);
    doctorView = null;
    startLivingView.setOnClickListener(null);
    startLivingView = null;
    joinLivingView.setOnClickListener(null);
    joinLivingView = null;
    newLivingView.setOnClickListener(null);
    newLivingView = null;
    myLivingView.setOnClickListener(null);
    myLivingView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    videoMeetingView.setOnClickListener(null);
    videoMeetingView = null;
    companyLivingView.setOnClickListener(null);
    companyLivingView = null;
    companySquareView.setOnClickListener(null);
    companySquareView = null;
    // From smartCarView on, the views had no fragment field, so removing the listener here is the
    // only cleanup they get.
    smartCarView.setOnClickListener(null);
    smartCarView = null;
    moreAppView.setOnClickListener(null);
    moreAppView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    fluentEnglishView.setOnClickListener(null);
    fluentEnglishView = null;
    atListView.setOnClickListener(null);
    atListView = null;
    newReclinedAtTheTableView.setOnClickListener(null);
    newReclinedAtTheTableView = null;
    startAtView.setOnClickListener(null);
    startAtView = null;
    statisticsReportView.setOnClickListener(null);
    statisticsReportView = null;
    marketingSitView.setOnClickListener(null);
    marketingSitView = null;
    smartSurveillanceView.setOnClickListener(null);
    smartSurveillanceView = null;
    intelligentRobotView.setOnClickListener(null);
    intelligentRobotView = null;
    // Last of the 43 listener removals; after this the binding holds no references and cannot be
    // reused, since target is already null.
    smartGlassesView.setOnClickListener(null);
    smartGlassesView = null;
  }
}
