/*
 * Looks up the three views that AdministrativeAssistantActivity marks with @BindView, assigns them
 * to its fields, and sets them back to null on unbind.
 */
package com.ralnoren.khbxs.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class AdministrativeAssistantActivity_ViewBinding implements Unbinder {
    private AdministrativeAssistantActivity target;

    @UiThread
    public AdministrativeAssistantActivity_ViewBinding(AdministrativeAssistantActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdministrativeAssistantActivity_ViewBinding(AdministrativeAssistantActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds each view by id and casts it to the given class, throwing
        // an exception that names the field when the view is absent.
        target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", HeaderView.class);
        target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdministrativeAssistantActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;
        target.recycleList = null;
        target.refreshLayout = null;
    }
}
