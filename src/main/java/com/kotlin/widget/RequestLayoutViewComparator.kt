package com.kotlin.widget

import com.fenronix.khb.ui.wrap.RenderViewWrapper

// Orders render view wrappers by their position.
class RequestLayoutViewComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Either argument that is not a RenderViewWrapper throws ClassCastException.
        return compareValues((a as RenderViewWrapper).pos, (b as RenderViewWrapper).pos)
    }
}
