/*
 * Sorts items in ascending order by RenderViewWrapper pos, for any declared element type T.
 */
package com.kotlin.widget

import com.fenronix.khb.ui.wrap.RenderViewWrapper

import java.util.Comparator

import kotlin.comparisons.compareValues

class RenderViewWrapperPosComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Each argument must be a RenderViewWrapper, or the cast throws.
        return compareValues((o1 as RenderViewWrapper).pos, (o2 as RenderViewWrapper).pos)
    }
}
