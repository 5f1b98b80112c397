/*
 * Binds the views of the edit-conference screen into the activity's fields and sends clicks on
 * five of them to the activity's single onViewClicked handler. unbind reverses this. Each lookup
 * is required: through ButterKnife's Utils, a missing id or a view of the wrong class throws
 * IllegalStateException at bind time, and the message carries the quoted field name. Clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind may run
 * only once, because a second call throws.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

public class EditNormalConfActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, and the null value is how a
     * repeated unbind is detected.
     */
    private EditNormalConfActivity target;
    /**
     * This and the fields below hold the five clickable views, so unbind can still reach them to
     * remove listeners after the activity's own fields are cleared.
     */
    private View rlItemAgainView;

    private View rlStartTimeView;

    private View llTimeLongView;

    private View niItemBannerView;


    private View niConfDetailsView;


    @UiThread
    public EditNormalConfActivity_ViewBinding(EditNormalConfActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run. Otherwise every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditNormalConfActivity_ViewBinding(final EditNormalConfActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is absent. It
        // names both the field and the click method that depend on this view.
        view = Utils.findRequiredView(source, R.id.rl_item_again, "field 'rlItemAgain' and method 'onViewClicked'");
        target.rlItemAgain = Utils.castView(view, R.id.rl_item_again, "field 'rlItemAgain'", RelativeLayout.class);
        rlItemAgainView = view;
        // ButterKnife's debouncing listener ignores further clicks until its reset is posted back
        // to the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
        target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
        rlStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time_long, "field 'llTimeLong' and method 'onViewClicked'");
        // The view under this id must be a RelativeLayout or a subclass, otherwise castView
        // throws. Changing the layout's tag for this id means changing this class too.
        target.llTimeLong = Utils.castView(view, R.id.ll_time_long, "field 'llTimeLong'", RelativeLayout.class);
        llTimeLongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without listeners are looked up and cast in one call. They are not stored here
        // because unbind has nothing to detach from them.
        target.tvItemAgain = Utils.findRequiredViewAsType(source, R.id.tv_item_again, "field 'tvItemAgain'", TextView.class);
        target.tvConfTime = Utils.findRequiredViewAsType(source, R.id.tv_conf_time, "field 'tvConfTime'", TextView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ni_item_banner, "field 'niItemBanner' and method 'onViewClicked'");
        target.niItemBanner = Utils.castView(view, R.id.ni_item_banner, "field 'niItemBanner'", NormalItemView.class);
        niItemBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cnivHostVideo = Utils.findRequiredViewAsType(source, R.id.cniv_host_video, "field 'cnivHostVideo'", ChooseNormalItemView.class);
        target.cnivMemberVideo = Utils.findRequiredViewAsType(source, R.id.cniv_member_video, "field 'cnivMemberVideo'", ChooseNormalItemView.class);
        target.cnivUserOnly = Utils.findRequiredViewAsType(source, R.id.cniv_user_only, "field 'cnivUserOnly'", ChooseNormalItemView.class);
        target.cnivBeforeHost = Utils.findRequiredViewAsType(source, R.id.cniv_before_host, "field 'cnivBeforeHost'", ChooseNormalItemView.class);
        target.cnivPublicConf = Utils.findRequiredViewAsType(source, R.id.cniv_public_conf, "field 'cnivPublicConf'", ChooseNormalItemView.class);
        target.cnivLiveConf = Utils.findRequiredViewAsType(source, R.id.cniv_live_conf, "field 'cnivLiveConf'", ChooseNormalItemView.class);
        target.etMainPassword = Utils.findRequiredViewAsType(source, R.id.et_main_password, "field 'etMainPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ni_conf_details, "field 'niConfDetails' and method 'onViewClicked'");
        target.niConfDetails = Utils.castView(view, R.id.ni_conf_details, "field 'niConfDetails'", NormalItemView.class);
        niConfDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners pass the clicked view to the same method, so the activity has
                // to tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditNormalConfActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Drops the activity's references to the views so the activity object no longer keeps the
        // layout reachable.
        target.rlItemAgain = null;
        target.rlStartTime = null;
        target.llTimeLong = null;
        target.tvItemAgain = null;
        target.tvConfTime = null;
        target.headerView = null;
        target.etInputContent = null;
        target.tvTime = null;
        target.etPassword = null;
        target.niItemBanner = null;
        target.cnivHostVideo = null;
        target.cnivMemberVideo = null;
        target.cnivUserOnly = null;
        target.cnivBeforeHost = null;
        target.cnivPublicConf = null;
        target.cnivLiveConf = null;
        target.etMainPassword = null;
        target.niConfDetails = null;
        // Each anonymous listener captures the activity, so removing them stops a view that is
        // still alive from keeping the activity reachable.
        rlItemAgainView.setOnClickListener(null);
        rlItemAgainView = null;
        rlStartTimeView.setOnClickListener(null);
        rlStartTimeView = null;
        llTimeLongView.setOnClickListener(null);
        llTimeLongView = null;
        niItemBannerView.setOnClickListener(null);
        niItemBannerView = null;
        niConfDetailsView.setOnClickListener(null);
        niConfDetailsView = null;
    }
}
