package com.kotlin.widget.interfaces

import com.fenronix.khb.ui.wrap.RenderViewWrapper

/**
 * A layout that places the opened video views; position 1001 (or -1) appends.
 */
interface VideoModeLayoutImp {
    fun addChildVideo(renderViewWrapper: RenderViewWrapper?)

    fun addChildVideo(renderViewWrapper: RenderViewWrapper?, position: Int)

    fun removeChildVideo(renderViewWrapper: RenderViewWrapper?)

    fun exchangeChildVideo(fromPosition: Int, toPosition: Int)

    fun release()

    fun blockLayout(isBlock: Boolean)
}
