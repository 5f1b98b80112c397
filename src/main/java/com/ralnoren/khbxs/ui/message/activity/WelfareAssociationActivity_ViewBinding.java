/*
 * Looks up the four views that WelfareAssociationActivity marks with @BindView, assigns them to
 * its fields by id, and sets them back to null on unbind.
 */
package com.ralnoren.khbxs.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class WelfareAssociationActivity_ViewBinding implements Unbinder {
    private WelfareAssociationActivity target;

    @UiThread
    public WelfareAssociationActivity_ViewBinding(WelfareAssociationActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelfareAssociationActivity_ViewBinding(WelfareAssociationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when no view with that id exists or it
        // is not of the given class.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareAssociationActivity target = this.target;
        // target is cleared before the fields, so any later unbind fails at once instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmptyLayout = null;
    }
}
