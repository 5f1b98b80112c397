/*
 * Builds a new horizontal GridLayout that fills its parent, using the GalleryLayout's context;
 * each invoke returns a fresh instance.
 */
package com.kotlin.widget

import android.view.ViewGroup
import android.widget.GridLayout

internal class SusViewGroupProvider(private val galleryLayout: GalleryLayout) : (() -> GridLayout) {
    override fun invoke(): GridLayout {
        return GridLayout(galleryLayout.mContext)
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Horizontal orientation fills a row across its columns before starting the next
                // row.
                orientation = GridLayout.HORIZONTAL
            }
    }
}
