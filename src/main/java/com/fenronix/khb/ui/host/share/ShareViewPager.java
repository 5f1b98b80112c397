package com.fenronix.khb.ui.host.share;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of shared pages. With noScroll set (everyone but the sharer) a swipe does not change
 * the page; the page then only follows setCurrentItem.
 */
public class ShareViewPager extends ViewPager {
    private boolean noScroll = false;

    public ShareViewPager(Context context) {
        super(context);
    }

    public ShareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
