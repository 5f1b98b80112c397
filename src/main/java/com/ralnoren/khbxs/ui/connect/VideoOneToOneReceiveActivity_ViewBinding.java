/*
 * Connects the receive-call screen's views to its activity. The constructor looks up two header
 * views and four image buttons in the given root. It stores the header views on the activity and
 * routes taps on all four buttons to the activity's single onViewClicked handler. The four button
 * views are kept in fields so unbind can detach their listeners. The binding must be built on the
 * UI thread after the activity's layout is set. Unbind may run only once, and after it the
 * activity's bound fields are null.
 */
package com.ralnoren.khbxs.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;

public class VideoOneToOneReceiveActivity_ViewBinding implements Unbinder {
    private VideoOneToOneReceiveActivity target;

    private View view2131296671;
    private View view2131296605;
    private View view2131296604;
    private View view2131296646;

    @UiThread
    public VideoOneToOneReceiveActivity_ViewBinding(VideoOneToOneReceiveActivity target) {
        // Uses the window's decor view as the search root, so each id must be present somewhere in
        // the content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoOneToOneReceiveActivity_ViewBinding(final VideoOneToOneReceiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_zoom, "method 'onViewClicked'");
        view2131296671 = view;
        // The debouncing listener ignores further taps until the main thread has finished with the
        // current one, so a quick double tap on a button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change, "method 'onViewClicked'");
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        view2131296604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_receive, "method 'onViewClicked'");
        view2131296646 = view;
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
        VideoOneToOneReceiveActivity target = this.target;
        // A second call fails here instead of going on to use the already cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvHeader = null;

        // Clearing the listeners stops the anonymous listeners, which hold the activity, from
        // keeping it reachable through its views.
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131296604.setOnClickListener(null);
        view2131296604 = null;
        view2131296646.setOnClickListener(null);
        view2131296646 = null;
    }
}
