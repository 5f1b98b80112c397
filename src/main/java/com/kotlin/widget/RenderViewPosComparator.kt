/*
 * Orders items by each one's getPos value after casting both to RenderViewWrapper.
 */
package com.kotlin.widget

import com.fenronix.khb.ui.wrap.RenderViewWrapper

class RenderViewPosComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as RenderViewWrapper).getPos(), (o1 as RenderViewWrapper).getPos())
    }
}
