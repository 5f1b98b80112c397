/*
 * Connects CurrentEmptyActivity's single header field to the header_view view and clears it again
 * in unbind.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class CurrentEmptyActivity_ViewBinding implements Unbinder {
    private CurrentEmptyActivity target;

    @UiThread
    public CurrentEmptyActivity_ViewBinding(CurrentEmptyActivity target) {
        // Uses the window's decor view as the lookup root, so it only works after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurrentEmptyActivity_ViewBinding(CurrentEmptyActivity target, View source) {
        this.target = target;

        // Throws at bind time if header_view is missing or is not a HeaderView.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CurrentEmptyActivity target = this.target;
        // Guards against a second unbind; the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's hold on the header view.
        target.mHeaderView = null;
    }
}
