/*
 * Builds a new horizontal LinearLayoutCompat on each call, sized to fill its parent and using the
 * context held by the given ShareVideoLayouts, with a vertical-line divider drawn between
 * children.
 */
package com.kotlin.widget

import android.view.ViewGroup
import android.support.v7.widget.LinearLayoutCompat
import com.fenronix.khb.R

internal class SusViewGroupFactory(
    private val layouts: ShareVideoLayouts
) : () -> LinearLayoutCompat {
    override fun invoke(): LinearLayoutCompat {
        return LinearLayoutCompat(layouts.mContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayoutCompat.HORIZONTAL
            // SHOW_DIVIDER_MIDDLE draws the divider only between adjacent children, never before
            // the first or after the last.
            showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
            dividerDrawable = layouts.mContext?.resources?.getDrawable(R.drawable.dividers_vertical_line)
        }
    }
}
