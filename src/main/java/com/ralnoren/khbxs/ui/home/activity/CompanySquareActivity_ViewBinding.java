/*
 * Connects each view field of CompanySquareActivity to its view in the layout and makes jump_home
 * and jump_find call onViewClicked. unbind reverses this: it clears the fields and removes the two
 * click listeners, and it may be called only once.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class CompanySquareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then marks the bindings as cleared.
     */
    private CompanySquareActivity target;

    /**
     * Kept only so unbind can detach the click listener from the jump_home view.
     */
    private View view2131296673;
    /**
     * Kept only so unbind can detach the click listener from the jump_find view.
     */
    private View view2131296672;

    @UiThread
    public CompanySquareActivity_ViewBinding(CompanySquareActivity target) {
        // With no root view given, lookups start from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanySquareActivity_ViewBinding(final CompanySquareActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if the id is absent from the layout or the view is not a HeaderView,
        // so a layout mismatch surfaces at once.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
        // The description string names both the field and the method, so a failure message shows
        // every use of this view.
        view = Utils.findRequiredView(source, R.id.jump_home, "field 'mJumpHome' and method 'onViewClicked'");
        target.mJumpHome = Utils.castView(view, R.id.jump_home, "field 'mJumpHome'", TextView.class);
        view2131296673 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'mRbLeft'", RadioButton.class);
        target.mRbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'mRbRight'", RadioButton.class);
        target.mRgCheck = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'mRgCheck'", RadioGroup.class);
        target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jump_find, "field 'mJumpFind' and method 'onViewClicked'");
        target.mJumpFind = Utils.castView(view, R.id.jump_find, "field 'mJumpFind'", LinearLayout.class);
        // Stored just like view2131296673 for unbinding.
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.rvDp = Utils.findRequiredViewAsType(source, R.id.rv_dp, "field 'rvDp'", RecyclerView.class);
        target.rvSp = Utils.findRequiredViewAsType(source, R.id.rv_sp, "field 'rvSp'", RecyclerView.class);
        target.tvMoreOne = Utils.findRequiredViewAsType(source, R.id.tv_more_one, "field 'tvMoreOne'", TextView.class);
        target.tvMoreTwo = Utils.findRequiredViewAsType(source, R.id.tv_more_two, "field 'tvMoreTwo'", TextView.class);
        target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
        target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CompanySquareActivity target = this.target;
        // A second unbind throws, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to the views.
        target.mHeaderView = null;
        target.mJumpHome = null;
        target.mRbLeft = null;
        target.mRbRight = null;
        target.mRgCheck = null;
        target.mTvFind = null;
        target.mJumpFind = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.rvDp = null;
        target.rvSp = null;
        target.tvMoreOne = null;
        target.tvMoreTwo = null;
        target.rlOne = null;
        target.rlTwo = null;

        // Removing the listeners breaks the link from the views back to this binding and the
        // target.
        view2131296673.setOnClickListener(null);
        view2131296673 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
    }
}
