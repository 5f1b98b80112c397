/*
 * An enter animation for BaseAnimatorSet.playOn: grows the view from half to full size on both
 * axes while fading it in, all three together.
 */
package com.fenronix.khb.ui.widget.dialog.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The dialog grows from half size while fading in.
 */
public class ZoomInEnter extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
