/*
 * Connects CustomerStatisticsActivity's headView field to the header_view view and clears it in
 * unbind.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class CustomerStatisticsActivity_ViewBinding implements Unbinder {
    private CustomerStatisticsActivity target;

    @UiThread
    public CustomerStatisticsActivity_ViewBinding(CustomerStatisticsActivity target) {
        // Takes the activity window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerStatisticsActivity_ViewBinding(CustomerStatisticsActivity target, View source) {
        this.target = target;

        // Throws at bind time if header_view is absent or is not a HeaderView.
        target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", HeaderView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomerStatisticsActivity target = this.target;
        // Only the first unbind succeeds; later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;
    }
}
