/*
 * Hosts the subclass's content inside a FrameLayout and animates that wrapper, not the content,
 * when showing and dismissing. onCreate builds the view tree once. onStart runs on each show: it
 * refills the views, sizes and places the window from the scale fields and mGravity, then plays
 * the show animation. dismiss plays the exit animation first and closes the window only when it
 * ends. The fluent setters return the subclass type so calls chain, and they take effect at the
 * next onStart, so they belong before show.
 */
package com.fenronix.khb.ui.widget.dialog.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.widget.dialog.animation.BaseAnimatorSet;

/**
 * A dialog whose content comes from onCreateView. It sits at the bottom of the screen (subclasses
 * may change mGravity); widthScale and heightScale size it as a fraction of the screen, 0 height
 * meaning "as tall as the content".
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends Dialog {
    protected Context context;
    protected float mWidthScale = 1f;
    protected float mHeightScale = 0f;
    protected int mGravity = Gravity.BOTTOM;
    protected FrameLayout mLlControlHeight;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    /**
     * True while the exit animation runs, so repeated dismiss calls do not start it again.
     */
    private boolean mIsDismissAnim;

    public BottomBaseDialog(Context context) {
        super(context, R.style.khb_dialog);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Builds the content view; called once, when the dialog is first shown.
     */
    public abstract View onCreateView();

    /**
     * Fills the views before each show.
     */
    public abstract void setUiBeforeShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = onCreateView();
        mLlControlHeight = new FrameLayout(context);
        mLlControlHeight.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mLlControlHeight);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: widthPixels 1080 and scale 0.8 give 864 px, truncated by the cast; a scale of 1
        // gives the full 1080.
        int width = mWidthScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.widthPixels * mWidthScale);
        int height = mHeightScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.heightPixels * mHeightScale);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(mGravity);
        }
        if (mShowAnim != null && mLlControlHeight != null) {
            mShowAnim.playOn(mLlControlHeight, null);
        }
    }

    @Override
    public void dismiss() {
        // The window closes at once when there is no exit animation, when onCreate has not yet
        // made the wrapper, or when the dialog is not showing.
        if (mDismissAnim == null || mLlControlHeight == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mIsDismissAnim) {
            return;
        }
        mIsDismissAnim = true;
        mDismissAnim.playOn(mLlControlHeight, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsDismissAnim = false;
                // Resets what the exit animation changed, so a later show without a show animation
                // does not start shrunk or transparent.
                mLlControlHeight.setScaleX(1f);
                mLlControlHeight.setScaleY(1f);
                mLlControlHeight.setAlpha(1f);
                // Calls Dialog.dismiss directly, because this.dismiss would still see isShowing
                // true and start the animation again.
                BottomBaseDialog.super.dismiss();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.mWidthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        this.mHeightScale = heightScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.mDismissAnim = dismissAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        // Rounds to the nearest pixel: 2.5 dp at density 3 gives 7.5 + 0.5, which the cast turns
        // into 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
