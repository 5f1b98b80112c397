/*
 * Connects the fragment's three view fields to views found by id under the given root and clears
 * them again on unbind. Utils.findRequiredViewAsType fails with a message naming the field if a
 * view is missing or has the wrong type. unbind nulls its target first, so calling it a second
 * time throws IllegalStateException.
 */
package com.ralnoren.khbxs.ui.find.featured;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class FeaturedListFragment_ViewBinding implements Unbinder {
    private FeaturedListFragment target;

    @UiThread
    public FeaturedListFragment_ViewBinding(FeaturedListFragment target, View source) {
        this.target = target;

        target.rvFeaturedList = Utils.findRequiredViewAsType(source, R.id.rv_featured_list, "field 'rvFeaturedList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeaturedListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so any later unbind hits the guard
        // above.
        this.target = null;

        target.rvFeaturedList = null;
        target.refreshLayout = null;
        target.headerView = null;
    }
}
