/*
 * Attaches AddCompanyUserActivity to its layout. It sets the header field and sends taps on the
 * three option rows to onViewClicked, keeping each row so unbind can remove its listener. After
 * unbind the activity's header field is null, and a second unbind throws.
 */
package com.ralnoren.khbxs.ui.contact.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class AddCompanyUserActivity_ViewBinding implements Unbinder {
    private AddCompanyUserActivity target;

    private View view2131296691;
    private View view2131296723;
    private View view2131296781;

    @UiThread
    public AddCompanyUserActivity_ViewBinding(AddCompanyUserActivity target) {
        // Searches the whole window, so binding works once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCompanyUserActivity_ViewBinding(final AddCompanyUserActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        // The rows are only clicked, not stored on the activity, so findRequiredView is used
        // without a cast; a missing row throws at bind time.
        view = Utils.findRequiredView(source, R.id.ll_arm, "method 'onViewClicked'");
        view2131296691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
        view2131296723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wexin, "method 'onViewClicked'");
        view2131296781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddCompanyUserActivity target = this.target;
        // this.target is cleared on the first call, so a repeated call stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;

        // Removing the listeners drops the reference to the activity that each row held through
        // its listener.
        view2131296691.setOnClickListener(null);
        view2131296691 = null;
        view2131296723.setOnClickListener(null);
        view2131296723 = null;
        view2131296781.setOnClickListener(null);
        view2131296781 = null;
    }
}
