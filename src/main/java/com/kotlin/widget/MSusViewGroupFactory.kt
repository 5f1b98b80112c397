/*
 * Builds a new horizontal LinearLayoutCompat on each call, filling its parent with a vertical-line
 * divider between children, from the context held by the given ThumbnailLayouts.
 */
package com.kotlin.widget

import android.support.v7.widget.LinearLayoutCompat
import android.view.ViewGroup
import com.fenronix.khb.R

internal class MSusViewGroupFactory(private val layouts: ThumbnailLayouts) : () -> LinearLayoutCompat {
    override fun invoke(): LinearLayoutCompat {
        val linearLayout = LinearLayoutCompat(layouts.mContext)
        linearLayout.apply {
            // -1 is MATCH_PARENT, for both width and height.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            orientation = LinearLayoutCompat.HORIZONTAL
            showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
            // A null context leaves the divider drawable null.
            dividerDrawable = layouts.mContext?.resources?.getDrawable(R.drawable.dividers_vertical_line)
        }
        return linearLayout
    }
}
