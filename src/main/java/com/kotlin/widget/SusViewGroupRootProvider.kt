/*
 * Creates a fresh LinearLayout on each invoke, using the GalleryLayout's context and sized to fill
 * its parent, with children laid out in a single row.
 */
package com.kotlin.widget

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

internal class SusViewGroupRootProvider(private val galleryLayout: GalleryLayout) : (() -> LinearLayout) {
    override fun invoke(): LinearLayout {
        return LinearLayout(galleryLayout.mContext)
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                orientation = LinearLayout.HORIZONTAL
                // Combining both flags centres the children across and down the row.
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            }
    }
}
