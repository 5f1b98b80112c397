/*
 * Every add, remove or successful exchange updates a RenderViewSlots list, then requestLayoutView
 * rebuilds the grid from it: it detaches all listed surfaces, empties the grid, sets the columns
 * and one cell size from the count, and re-adds the surfaces in list order. A tap on a surface
 * reports its slot position; a tap elsewhere on the layout reports 0.
 */
package com.kotlin.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout

import com.fenronix.khb.ui.wrap.RenderViewWrapper
import com.kotlin.widget.interfaces.OnViewClickListener
import com.kotlin.widget.interfaces.VideoModeLayoutImp

/**
 * Gallery mode: every video gets an equal cell of a centred grid, in slot order. One video fills
 * the screen, two sit side by side, three or four make a 2 x 2 grid, more make rows of three.
 */
class GalleryLayout : FrameLayout, VideoModeLayoutImp {

    var mContext: Context? = context

    /**
     * Computed once, the first time cellSize needs it, and reused afterwards.
     */
    val mScreenRealSize: Point by lazy {
        createScreenRealSize(this)
    }

    private val mSlots = RenderViewSlots()

    private val mRootGroup: LinearLayout by lazy {
        SusViewGroupRootProvider(this).invoke()
    }

    private val mGrid: GridLayout by lazy {
        SusViewGroupProvider(this).invoke()
    }

    private var mViewClickListener: OnViewClickListener? = null

    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    private fun initView() {
        // Touching the lazy root group and grid here builds both before any video arrives.
        addView(mRootGroup, mRootGroup.layoutParams)
        mRootGroup.addView(mGrid, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT))
        setOnClickListener { mViewClickListener?.onViewClick(0) }
    }

    override fun addChildVideo(renderViewWrapper: RenderViewWrapper?) {
        addChildVideo(renderViewWrapper, 1001)
    }

    override fun addChildVideo(renderViewWrapper: RenderViewWrapper?, position: Int) {
        renderViewWrapper ?: return
        // 1001, the default of the one-argument overload, goes to the slots as -1; other positions
        // pass unchanged.
        mSlots.add(renderViewWrapper, if (position == 1001) -1 else position)
        // The slot is looked up at tap time, so the reported pos follows later exchanges; a
        // surface no longer listed reports nothing.
        renderViewWrapper.suf.setOnClickListener { view ->
            mSlots.find(view)?.let { mViewClickListener?.onViewClick(it.pos) }
        }
        requestLayoutView()
    }

    override fun removeChildVideo(renderViewWrapper: RenderViewWrapper?) {
        renderViewWrapper ?: return
        mSlots.remove(renderViewWrapper)
        // The rebuild only detaches surfaces still listed, so the removed one is detached here.
        detachView(renderViewWrapper.suf)
        requestLayoutView()
    }

    override fun exchangeChildVideo(fromPosition: Int, toPosition: Int) {
        if (mSlots.exchange(fromPosition, toPosition)) requestLayoutView()
    }

    private fun cellSize(count: Int): Point {
        return when {
            count <= 1 -> Point(mScreenRealSize.x, mScreenRealSize.y)
            count == 2 -> TSSizePointProvider(this).invoke()
            count <= 4 -> TAFSSizePointProvider(this).invoke()
            else -> {
                // E.g. width 1080, height 1920: 1080/3 = 360, 360/16*9 = 22*9 = 198 by integer
                // division, below 1920/2, so cells are 360 x 198.
                val width = mScreenRealSize.x / 3
                Point(width, Math.min(width / 16 * 9, mScreenRealSize.y / 2))
            }
        }
    }

    private fun requestLayoutView() {
        for (rvw in mSlots.list) detachView(rvw.suf)
        mGrid.removeAllViews()
        val count = mSlots.list.size
        // Matches the cases in cellSize: 1 column for zero or one video, 2 for two to four, 3
        // above four.
        mGrid.columnCount = if (count > 4) 3 else if (count > 1) 2 else 1
        val size = cellSize(count)
        for (rvw in mSlots.list) {
            val lp = GridLayout.LayoutParams()
            lp.width = size.x
            lp.height = size.y
            // Not a media overlay here, unlike the surfaces of the share strip.
            rvw.suf.setZOrderMediaOverlay(false)
            mGrid.addView(rvw.suf, lp)
        }
        requestLayout()
        invalidate()
    }

    override fun release() {
        for (rvw in mSlots.list) detachView(rvw.suf)
        mGrid.removeAllViews()
        mSlots.clear()
    }

    /**
     * Gallery cells never move on a tap, so there is nothing to block.
     */
    override fun blockLayout(isBlock: Boolean) {
    }

    fun setOnViewClickListener(listener: OnViewClickListener) {
        mViewClickListener = listener
    }
}
