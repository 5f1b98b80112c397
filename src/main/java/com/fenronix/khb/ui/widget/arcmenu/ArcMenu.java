/*
 * Lays out a main button and its items as a fan. The view measures itself as a fixed square, with
 * the main button at the bottom right and the items evenly spread on a quarter circle around it.
 * mExpanded alone decides whether the items are visible. Each toggle sets the visibility of every
 * item and asks for a new layout.
 */
package com.fenronix.khb.ui.widget.arcmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenronix.khb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A round button in the bottom right corner; a tap fans its items out on a quarter circle above
 * and left of it, another tap (or a tap on an item) folds them back. An item's tap runs its
 * listener.
 */
public class ArcMenu extends ViewGroup {
    private final ImageView mMainButton;
    private final List<View> mItems = new ArrayList<>();
    private final int mChildSize;
    private final int mRadius;
    private boolean mExpanded = false;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChildSize = dp(44);
        mRadius = dp(130);
        mMainButton = new ImageView(context);
        mMainButton.setImageResource(R.mipmap.arc_menu_main);
        mMainButton.setOnClickListener(v -> setExpanded(!mExpanded));
        addView(mMainButton);
    }

    public void addItem(View item, int drawableRes, final OnClickListener listener) {
        if (item instanceof ImageView) {
            ((ImageView) item).setImageResource(drawableRes);
        }
        // Items added later follow the current state, so an item added while the menu is open
        // appears at once.
        item.setVisibility(mExpanded ? VISIBLE : GONE);
        // The menu folds before the item's own listener runs, so the listener sees it closed.
        item.setOnClickListener(v -> {
            setExpanded(false);
            if (listener != null) {
                listener.onClick(v);
            }
        });
        mItems.add(item);
        addView(item);
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        for (View item : mItems) {
            item.setVisibility(expanded ? VISIBLE : GONE);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored and the size is always the radius plus one child. At 130
        // and 44 dp that is 174 dp, enough for an item at the end of the arc.
        int size = mRadius + mChildSize;
        int spec = MeasureSpec.makeMeasureSpec(mChildSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the main button's centre, half a child in from the right and bottom edges.
        int cx = getWidth() - mChildSize / 2;
        int cy = getHeight() - mChildSize / 2;
        mMainButton.layout(cx - mChildSize / 2, cy - mChildSize / 2, cx + mChildSize / 2, cy + mChildSize / 2);
        int count = mItems.size();
        for (int i = 0; i < count; i++) {
            // Angles run from 0 (straight left) to π/2 (straight up). With three items they are 0,
            // π/4 and π/2; a single item sits at 45°.
            double angle = count == 1 ? Math.PI / 4 : (Math.PI / 2) * i / (count - 1);
            // At angle 0, x = 152 − 130 = 22 dp, so the item's left edge meets the view's edge.
            int x = cx - (int) (mRadius * Math.cos(angle));
            int y = cy - (int) (mRadius * Math.sin(angle));
            mItems.get(i).layout(x - mChildSize / 2, y - mChildSize / 2, x + mChildSize / 2, y + mChildSize / 2);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
