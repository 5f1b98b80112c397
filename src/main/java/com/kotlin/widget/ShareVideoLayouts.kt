/*
 * Follows the gallery's scheme: a RenderViewSlots list, with every add, remove or successful
 * exchange detaching all surfaces, emptying the lazily built row and re-adding them in list order.
 * Unlike the gallery, each surface gets the same fixed size and is a media overlay, and no tap
 * listeners are set.
 */
package com.kotlin.widget

import android.content.Context
import android.graphics.Point
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet
import android.widget.LinearLayout

import com.fenronix.khb.ui.wrap.RenderViewWrapper
import com.kotlin.widget.interfaces.VideoModeLayoutImp

/**
 * The strip of participant videos shown beside a shared document: small videos in one row, in
 * slot order.
 */
class ShareVideoLayouts : LinearLayout, VideoModeLayoutImp {

    var mContext: Context? = context

    private val mSlots = RenderViewSlots()

    private val mVideoRow: LinearLayoutCompat by lazy {
        SusViewGroupFactory(this).invoke()
    }

    /**
     * Computed on the first rebuild and reused, so every video in the row has the same size.
     */
    private val mVideoSize: Point by lazy {
        createSVSizePoint(this)
    }

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        addView(mVideoRow, mVideoRow.layoutParams)
    }

    override fun addChildVideo(renderViewWrapper: RenderViewWrapper?) {
        addChildVideo(renderViewWrapper, 1001)
    }

    override fun addChildVideo(renderViewWrapper: RenderViewWrapper?, position: Int) {
        renderViewWrapper ?: return
        // 1001, the one-argument default, goes to the slots as -1.
        mSlots.add(renderViewWrapper, if (position == 1001) -1 else position)
        requestLayoutView()
    }

    override fun removeChildVideo(renderViewWrapper: RenderViewWrapper?) {
        renderViewWrapper ?: return
        mSlots.remove(renderViewWrapper)
        // The rebuild detaches only surfaces still listed, so the removed one is detached here.
        detachView(renderViewWrapper.suf)
        requestLayoutView()
    }

    override fun exchangeChildVideo(fromPosition: Int, toPosition: Int) {
        if (mSlots.exchange(fromPosition, toPosition)) requestLayoutView()
    }

    private fun requestLayoutView() {
        for (rvw in mSlots.list) detachView(rvw.suf)
        mVideoRow.removeAllViews()
        for (rvw in mSlots.list) {
            // Media overlay puts each surface above a regular surface view behind it in the
            // window.
            rvw.suf.setZOrderMediaOverlay(true)
            mVideoRow.addView(rvw.suf, LinearLayoutCompat.LayoutParams(mVideoSize.x, mVideoSize.y))
        }
        requestLayout()
        invalidate()
    }

    override fun release() {
        for (rvw in mSlots.list) detachView(rvw.suf)
        mVideoRow.removeAllViews()
        mSlots.clear()
    }

    override fun blockLayout(isBlock: Boolean) {
    }
}
