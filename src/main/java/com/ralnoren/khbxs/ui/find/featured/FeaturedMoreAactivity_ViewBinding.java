/*
 * Binds the activity's header, list and refresh views by id and clears them on unbind.
 * Utils.findRequiredViewAsType fails with a message naming the field if a view is missing or has
 * the wrong type.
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

public class FeaturedMoreAactivity_ViewBinding implements Unbinder {
    private FeaturedMoreAactivity target;

    @UiThread
    public FeaturedMoreAactivity_ViewBinding(FeaturedMoreAactivity target) {
        // Searches from the window's decor view, so it finds the views only after setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeaturedMoreAactivity_ViewBinding(FeaturedMoreAactivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.rvMoreList = Utils.findRequiredViewAsType(source, R.id.rv_more_list, "field 'rvMoreList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeaturedMoreAactivity target = this.target;
        // unbind works once: the target is nulled first, so a second call fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.rvMoreList = null;
        target.refreshLayout = null;
    }
}
