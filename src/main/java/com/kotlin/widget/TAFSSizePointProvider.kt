/*
 * Computes a width and height Point: half the screen width, with a 16:9 height capped at half the
 * screen height.
 */
package com.kotlin.widget

import android.graphics.Point

internal class TAFSSizePointProvider(private val galleryLayout: GalleryLayout) : (() -> Point) {
    override fun invoke(): Point {
        // 获取可视区域实际宽度
        val screenRealWidth = galleryLayout.mScreenRealSize.x
        val screenRealHeight = galleryLayout.mScreenRealSize.y

        // 根据宽计算高（16:9），高度不超过屏幕高度的一半
        val widthP = screenRealWidth / 2
        // Division comes before multiplication, so a 1080 width gives widthP 540 and heightP
        // 540/16=33, times 9 = 297.
        var heightP = widthP / 16 * 9
        if (heightP > screenRealHeight / 2) {
            heightP = screenRealHeight / 2
        }
        return Point(widthP, heightP)
    }
}
