/*
 * Builds a vertical, centred, clickable bar button from a 28 dp ImageView over a white 12 sp
 * TextView. Both views are made in the constructor, so the setters only change their content or
 * their top margins.
 */
package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A menu-bar button: an icon over a label.
 */
public class TabBottom extends LinearLayout {
    private final ImageView mImageView;
    private final TextView mTextView;

    public TabBottom(Context context) {
        this(context, null);
    }

    public TabBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        mImageView = new ImageView(context);
        int size = dp(28);
        addView(mImageView, new LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTextView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The default gap between icon and label is 2 dp; setMarginMid replaces it.
        lp.topMargin = dp(2);
        addView(mTextView, lp);
    }

    public void setImageRes(int resId) {
        mImageView.setImageResource(resId);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    /**
     * Space between icon and label, in dp.
     */
    public void setMarginMid(int dp) {
        // The cast holds because each child was added with LinearLayout.LayoutParams; the setter
        // must be called again to apply the new margin.
        LayoutParams lp = (LayoutParams) mTextView.getLayoutParams();
        lp.topMargin = dp(dp);
        mTextView.setLayoutParams(lp);
    }

    /**
     * Space above the icon, in dp.
     */
    public void setMarginTop(int dp) {
        LayoutParams lp = (LayoutParams) mImageView.getLayoutParams();
        lp.topMargin = dp(dp);
        mImageView.setLayoutParams(lp);
    }

    /**
     * Converts dp to pixels for this screen's density and truncates the result, so for example 2
     * dp at density 1.5 gives 3 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
