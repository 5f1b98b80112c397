/*
 * Returns half the screen width and a 16:9 height derived from it, with no height cap.
 */
package com.kotlin.widget

import android.graphics.Point

internal class TSSizePointProvider(private val galleryLayout: GalleryLayout) : (() -> Point) {
    override fun invoke(): Point {
        // 获取可视区域实际宽度
        val screenRealWidth = galleryLayout.mScreenRealSize.x

        // 根据宽计算高
        val widthP = screenRealWidth / 2
        // Integer division truncates first: widthP 540 gives 33*9 = 297, not 303.
        val heightP = widthP / 16 * 9
        return Point(widthP, heightP)
    }
}
