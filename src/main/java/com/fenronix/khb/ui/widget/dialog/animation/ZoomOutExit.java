/*
 * An exit animation for BaseAnimatorSet.playOn: shrinks the view to half size and fades it out
 * together; BottomBaseDialog restores scale and alpha once it ends.
 */
package com.fenronix.khb.ui.widget.dialog.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The dialog shrinks to half size while fading out.
 */
public class ZoomOutExit extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
