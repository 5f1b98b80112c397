/*
 * A RecyclerView that takes no touch input, so it cannot be scrolled or tapped by the user.
 */
package com.kotlin.weight

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

class NoTouchRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false;
    }
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Intercepting every event keeps it from reaching child items, and onTouchEvent then
        // declines it.
        return true
    }
}
