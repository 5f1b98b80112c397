/*
 * Connects HistoryBillActivity's header, list and refresh-layout fields to their views, and unbind
 * nulls them again. There are no click bindings, so unbind only clears fields.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class HistoryBillActivity_ViewBinding implements Unbinder {
    private HistoryBillActivity target;

    @UiThread
    public HistoryBillActivity_ViewBinding(HistoryBillActivity target) {
        // Looks views up from the window's decor view, so the activity must already have its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryBillActivity_ViewBinding(HistoryBillActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing or the view has another type,
        // naming the field in the message.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HistoryBillActivity target = this.target;
        // A repeated unbind throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the three fields drops the activity's references to its views.
        target.headerView = null;
        target.recycleList = null;
        target.refreshLayout = null;
    }
}
