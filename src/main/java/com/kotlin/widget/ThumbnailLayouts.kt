/*
 * Keeps the open video wrappers in a RenderViewSlots list and turns that order into views. Every
 * add, remove or effective swap calls requestLayoutView, which takes each video surface out of
 * wherever it sits and re-adds slot 0 to the frame and the others to the thumbnail row. A tap on a
 * surface looks its wrapper up by identity, swaps it into slot 0 unless blockLayout(true) was
 * called, and reports its old slot to the listener. A tap on the frame itself reports 0.
 */
package com.kotlin.widget

import android.content.Context
import android.graphics.Point
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.fenronix.khb.ui.wrap.RenderViewWrapper
import com.kotlin.widget.interfaces.OnViewClickListener
import com.kotlin.widget.interfaces.VideoModeLayoutImp

/**
 * Thumbnail mode: the video at slot 0 fills the layout, the others sit as small thumbnails in a
 * row along its bottom edge. Tapping a thumbnail swaps it into slot 0 unless the layout is blocked.
 */
class ThumbnailLayouts : FrameLayout, VideoModeLayoutImp {

    var mContext: Context? = context

    /**
     * The only record of order and of each wrapper's pos; the views are rebuilt from it, so change
     * order through it and then relayout.
     */
    private val mSlots = RenderViewSlots()

    /**
     * Created on first use in initView, which adds it before any video, so it is the frame's first
     * child; main videos later go in at index 0, beneath it.
     */
    private val mThumbnailRow: LinearLayoutCompat by lazy {
        MSusViewGroupFactory(this).invoke().apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * A quarter of the screen width at 16:9 with integer division: on a 1080-pixel-wide screen,
     * 1080 / 4 = 270 and 270 / 16 * 9 = 144, so thumbnails are 270 by 144.
     */
    private val mThumbnailSize: Point by lazy {
        createSVSizePoint(this)
    }

    /**
     * Read only at tap time: while true, taps still reach the listener but no longer swap.
     */
    private var mLayoutBlock = false

    private var mViewClickListener: OnViewClickListener? = null

    /**
     * The context must not be null; the `!!` throws before the view exists.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    private fun initView() {
        addView(mThumbnailRow, mThumbnailRow.layoutParams)
        // A tap on the frame outside any surface reports slot 0; a tap on a surface is taken by
        // that surface's own listener, set in addChildVideo.
        setOnClickListener { mViewClickListener?.onViewClick(0) }
    }

    override fun addChildVideo(renderViewWrapper: RenderViewWrapper?) {
        addChildVideo(renderViewWrapper, 1001)
    }

    override fun addChildVideo(renderViewWrapper: RenderViewWrapper?, position: Int) {
        renderViewWrapper ?: return
        // 1001 becomes -1, which RenderViewSlots appends; adding a wrapper that is already held
        // moves it instead of holding it twice.
        mSlots.add(renderViewWrapper, if (position == 1001) -1 else position)
        // This replaces any earlier listener on the surface, so re-adding a wrapper leaves one
        // handler.
        renderViewWrapper.suf.setOnClickListener { view ->
            val clicked = mSlots.find(view) ?: return@setOnClickListener
            // Captured before the swap: tapping slot 2 swaps it into 0, yet the listener still
            // hears 2.
            val clickedPos = clicked.pos
            if (clickedPos != 0 && !mLayoutBlock) exchangeChildVideo(0, clickedPos)
            mViewClickListener?.onViewClick(clickedPos)
        }
        requestLayoutView()
    }

    override fun removeChildVideo(renderViewWrapper: RenderViewWrapper?) {
        renderViewWrapper ?: return
        mSlots.remove(renderViewWrapper)
        // Removal renumbers the slots, so removing slot 0 of [A, B, C] makes B the full-size video
        // on the relayout below.
        detachView(renderViewWrapper.suf)
        requestLayoutView()
    }

    override fun exchangeChildVideo(fromPosition: Int, toPosition: Int) {
        // Equal or out-of-range positions change nothing and skip the relayout.
        if (mSlots.exchange(fromPosition, toPosition)) requestLayoutView()
    }

    /**
     * Places every video again from its slot: slot 0 full size at the back, the rest in the row.
     */
    private fun requestLayoutView() {
        // Every surface is detached first because a view that has a parent cannot be added to
        // another.
        for (rvw in mSlots.list) detachView(rvw.suf)
        mThumbnailRow.removeAllViews()
        for (rvw in mSlots.list) {
            val view = rvw.suf
            if (rvw.pos == 0) {
                // Media-overlay Z-order puts thumbnail surfaces above the main one; it is reset
                // here each time because a swap can move a former thumbnail into slot 0.
                view.setZOrderMediaOverlay(false)
                addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            } else {
                view.setZOrderMediaOverlay(true)
                mThumbnailRow.addView(view, LinearLayoutCompat.LayoutParams(mThumbnailSize.x, mThumbnailSize.y))
            }
        }
        requestLayout()
        invalidate()
    }

    override fun release() {
        // The thumbnail row stays in the frame and the surfaces keep their click listeners; only
        // the wrappers and their views go.
        for (rvw in mSlots.list) detachView(rvw.suf)
        mThumbnailRow.removeAllViews()
        mSlots.clear()
    }

    override fun blockLayout(isBlock: Boolean) {
        mLayoutBlock = isBlock
    }

    fun setOnViewClickListener(listener: OnViewClickListener) {
        mViewClickListener = listener
    }
}
