/*
 * Binds AddContactActivity by setting the header and both option rows on the activity and sending
 * taps on the rows to onViewClicked. Each row is both a field and a click target, so one lookup
 * serves both. The row view is also kept here so unbind can detach it.
 */
package com.ralnoren.khbxs.ui.contact.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class AddContactActivity_ViewBinding implements Unbinder {
    private AddContactActivity target;

    private View view2131296742;
    private View view2131296725;

    @UiThread
    public AddContactActivity_ViewBinding(AddContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        // The quoted text names both uses, so the error for a missing id mentions the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.ll_search_mobile, "field 'llSearchMobile' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and throws with the field name if
        // it is not.
        target.llSearchMobile = Utils.castView(view, R.id.ll_search_mobile, "field 'llSearchMobile'", LinearLayout.class);
        view2131296742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mobile_list, "field 'llMobileList' and method 'onViewClicked'");
        target.llMobileList = Utils.castView(view, R.id.ll_mobile_list, "field 'llMobileList'", LinearLayout.class);
        view2131296725 = view;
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
        AddContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        target.headerView = null;
        target.llSearchMobile = null;
        target.llMobileList = null;

        // Detaching the listeners releases the activity captured in each anonymous listener.
        view2131296742.setOnClickListener(null);
        view2131296742 = null;
        view2131296725.setOnClickListener(null);
        view2131296725 = null;
    }
}
