/*
 * Defines integer codes for four subtitle layouts: full-width centered, full-width left-aligned,
 * and scrolling at the top or bottom.
 */
package com.kotlin.manager

class SubtitleShowMode {
    companion object {
        /**
         * 字幕居中显示
         */
        val MODE_SUBTITLE_SHOW_FULL_CENTER = 1

        /**
         * 字幕左对齐显示
         */
        val MODE_SUBTITLE_SHOW_FULL_LEFT = 2

        /**
         * 顶部字幕滚动显示模式
         */
        val MODE_SUBTITLE_SHOW_TOP_SCROLL = 3

        /**
         * 底部字幕滚动显示模式
         */
        val MODE_SUBTITLE_SHOW_BOTTOM_SCROLL = 4
    }

}
