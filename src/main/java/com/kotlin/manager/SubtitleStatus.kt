/*
 * Defines integer codes for subtitle display states: subtitles on, source language only, target
 * language only, or off.
 */
package com.kotlin.manager

class SubtitleStatus {
    companion object {
        /**
         * 开启字幕 显示
         */
        val STATUS_OPEN = 1
        /**
         * 仅显示原语种
         */
        val STATUS_SRC_OPEN = 2
        /**
         * 仅显示目标语种
         */
        val STATUS_TRANS_OPEN = 3

        /**
         * 关闭字幕
         */
        val STATUS_CLOSE = 4
    }
}
