/*
 * A ViewPager whose swiping can be switched off at runtime.
 */
package com.kotlin.weight

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class NoTouchViewPager : ViewPager {

    constructor(context: Context) :super(context)

    constructor(context: Context , attrs:  AttributeSet?) :super(context,attrs)

    /**
     * Starts as false, so paging works as usual until setNoScroll(true) is called.
     */
    private var noScroll =false

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (noScroll) false else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false here still lets child views receive their own touches while paging is
        // off.
        return if (noScroll) false else super.onInterceptTouchEvent(ev)
    }

    /*是否禁止滑动*/
    fun setNoScroll(isScroll: Boolean) {
        noScroll = isScroll
    }
}
