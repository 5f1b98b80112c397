/*
 * Arranges video surfaces in a horizontal row. One main surface sits at child index 0 of this
 * layout, and any number of side surfaces are stacked in a scrolling column to its right. Each
 * added RenderViewWrapper is cached by its surface view, and its pos field records its slot: 0 for
 * the main view and 1..n for side views in column order. Adding, removing and click-triggered
 * swaps all change that cache and the pos values. They then either renumber the column in place or
 * rebuild both areas from the pos values, and release empties everything except the scroll column
 * itself.
 */
package com.kotlin.widget

import android.content.Context
import android.graphics.Point
import android.opengl.GLSurfaceView
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import com.fenronix.khb.ui.wrap.RenderViewWrapper
import com.kotlin.widget.interfaces.OnViewClickListener
import com.kotlin.widget.interfaces.VideoModeLayoutImp

/**
 * The main surface is added at full screen size, shrinks to the 16:9 left-area size once a side
 * view exists, and grows back when the last side view leaves.
 */
class SpeakerViewLayout : LinearLayout  , VideoModeLayoutImp{

    /**
     * 定义标记自定义View类型的私用页面元素RenderViewWrapper 实例集合
     */
    private val mRwCacheList : HashMap<View, RenderViewWrapper> by lazy {
         // Keyed by the surface view itself, so click handlers and the rebuild in
         // requestLayoutView can map a view back to its wrapper and pos; entries are added in
         // addChildVideo and dropped in removeChildView and release.
         HashMap<View, RenderViewWrapper>()
    }

    private val mScreenRealSize: Point by lazy {
        createScreenRealSize(this)
    }

    private val mSVSizePoint: Point by lazy {
        createSVSizePoint(this)
    }

    // 剩余宽度按 16:9 计算高度
    private val mLVSizePoint: Point by lazy {
        // Example: a 1920 screen width minus a 480 side width gives 1440, and 1440/16 = 90, times
        // 9 = 810. Integer division runs before the multiply, so a width of 1000 gives 62*9 = 558
        // rather than 562.
        var width = mScreenRealSize.x - mSVSizePoint.x
        val height = width / 16 * 9
        Point(width, height)
    }

    private val mFVSizePoint: Point by lazy {
        Point(mScreenRealSize.x, mScreenRealSize.y)
    }

    private val mScrollView: ScrollView by lazy {
        createScrollView(this)
    }

    private val mSusViewGroup: LinearLayoutCompat by lazy {
        createSusViewGroup(this)
    }

    private var mContext = getContext()

    /**
     * 需要将主屏单独添加出来
     */
    @Volatile
    private var mFullRenderViewW: RenderViewWrapper? = null

    /**
     * Tracks whether a main surface occupies index 0 of this layout; it is cleared on removal,
     * release and at the start of a rebuild.
     */
    @Volatile
    private var mIsAddFull = false

    private var mLayoutBlock = false

    private var mIsAutoAddSort = true

    /**
     * 视频View是否可以单击进行交换
     */
    private var mViewIsCanExchange = true

    private var mViewClickListener: OnViewClickListener? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        initView()
    }


    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        orientation = HORIZONTAL
        // The scroll column is added first, so the main surface later inserted at index 0 sits to
        // its left.
        addView(mScrollView, mScrollView.layoutParams)
        mScrollView.addView(mSusViewGroup, mSusViewGroup.layoutParams)
        // Clicks on the layout background report position 0, the same value as the main view.
        setOnClickListener { _: View ->
            mViewClickListener?.onViewClick(0)
        }
    }

    /**
     * 默认没有传入参数 加到队列
     * 特殊处理 以 1001 作为队列的序号
     */
    @Synchronized
    override fun addChildVideo(renderViewWrapper: RenderViewWrapper?) {
        renderViewWrapper ?: return
        // 1001 is the append marker understood by the two-argument overload.
        addChildVideo(renderViewWrapper, 1001)
    }

    /**
     * 参数1001  默认是队列  但是可以添加到 队列指定的位置
     */
    @Synchronized
    override fun addChildVideo(renderViewWrapper: RenderViewWrapper?, position: Int) {
        var pos = position
        // -1 按 1001 处理
        if (pos == -1) pos = 1001
        Log.i("ShiPinView", "posBefore = $pos")
        val surfaceView = renderViewWrapper!!.suf
        mRwCacheList[surfaceView] = renderViewWrapper
        // The surface is detached from any previous parent first, because Android's addView throws
        // for a child that already has a parent.
        val p = surfaceView.parent
        if (p is ViewGroup) {
            p.removeView(renderViewWrapper.suf)
        }
        // The condition reduces to !mIsAddFull: whenever no main view exists, the new surface
        // becomes main whatever pos was requested, and the column is left untouched.
        if ((!mIsAddFull && (pos == 0 || pos == 1001)) || !mIsAddFull) {
            mIsAddFull = true
            mFullRenderViewW = renderViewWrapper

            mFullRenderViewW?.apply {
                setPos(0)
                suf?.setZOrderOnTop(false)
            }
            val lp = LinearLayout.LayoutParams(mFVSizePoint.x, mFVSizePoint.y)
            lp.gravity = Gravity.CENTER_VERTICAL
            addView(renderViewWrapper.suf, 0, lp)


        } else {
            // Adding a side view shrinks child 0 to the left-area size when it is a SurfaceView,
            // which is the main surface.
            val rView = getChildAt(0)
            if (rView is SurfaceView){
                rView.layoutParams?.height = mLVSizePoint.y
                rView.layoutParams?.width  = mLVSizePoint.x
            }


            val count = mSusViewGroup.childCount
            // Index mapping: 1001 appends, 0 inserts at the top of the column, and any other pos n
            // goes to index n-1, clamped to the column count. Example: pos 3 with one side view
            // gives 2, clamped to 1, so it appends.
            if (pos != 1001) {
                if (pos != 0) {
                    pos--
                }
                if (count < pos) {
                    pos = count
                }
            } else {
                pos = count
            }
            Log.i("ShiPinView", "pos = $pos")
            mSusViewGroup.addView(renderViewWrapper.suf, pos, LinearLayout.LayoutParams(mSVSizePoint.x, mSVSizePoint.y))
            renderViewWrapper.suf.setZOrderOnTop(false)
            renderViewWrapper.suf.setZOrderMediaOverlay(false)
            // Renumbers every side wrapper to index+1 so pos stays in step with column order after
            // the insert.
            updateAllRvwPos()
        }
        renderViewWrapper.suf.setOnClickListener { view: View ->
            val clickedPos = getRenderVW(view)?.pos
            if (clickedPos != null) {
                // Clicking a side view swaps it with the main view unless blockLayout turned
                // exchange off; clicking the main view only notifies.
                if (clickedPos != 0 && mViewIsCanExchange) exchangeChildVideo(0, clickedPos)
                mViewClickListener?.onViewClick(clickedPos)
            }
        }
        requestLayout()
        invalidate()
    }

    @Synchronized
    override fun removeChildVideo(renderViewWrapper: RenderViewWrapper?) {
        if(renderViewWrapper != null) {
            // The wrapper's own pos is passed as the promotion index, so removing the main view
            // (pos 0) promotes the side view at column index 0.
            removeChildView(renderViewWrapper, renderViewWrapper.pos)
        }
    }

    /**
     * 移除SurfaceView 队列中 指定的View
     */
    private fun removeChildView(renderViewWrapper: RenderViewWrapper?, autoAddFullPos: Int) {
        // autoAddFullPos is a column index, not a pos value.
        if (renderViewWrapper != null) {
            mRwCacheList.remove(renderViewWrapper.suf)
            var isNeedAddFullPos = false
            if (renderViewWrapper.pos == 0 && mIsAddFull && mFullRenderViewW != null) {
                val sfs = renderViewWrapper.suf
                // The removed main view's layout params are reused for the promoted view.
                val layoutParams = sfs.layoutParams
                removeView(sfs)
                // Promotion needs a remaining cached wrapper, a side view and a non-negative
                // index; otherwise the main slot is simply emptied.
                if (mRwCacheList.size > 0 && mSusViewGroup.childCount > 0 && autoAddFullPos >= 0) {
                    // With one side view left, it moves to main and the column becomes empty, so
                    // it gets full size; otherwise it gets the left-area size.
                    if (mSusViewGroup.childCount == 1) {
                        layoutParams.width = mFVSizePoint.x
                        layoutParams.height = mFVSizePoint.y
                    } else {
                        layoutParams.width = mLVSizePoint.x
                        layoutParams.height = mLVSizePoint.y
                    }
                    var addView =  mSusViewGroup.getChildAt(autoAddFullPos)
                    mSusViewGroup.removeView(addView)
                    mFullRenderViewW = getRenderVW(addView)
                    mFullRenderViewW?.pos = 0

                    addView(addView, 0, layoutParams)


                    mFullRenderViewW?.suf?.setZOrderOnTop(false)
                    mIsAddFull = true
                    isNeedAddFullPos = true

                } else {
                    mFullRenderViewW = null
                    mIsAddFull = false
                }
            } else {
                // Checked before the removal: if the leaving view is the only side view, the main
                // surface grows back to full size. Child 0 is the main surface only when one
                // exists; otherwise it is the scroll view and the type check skips it.
                val countHas = mSusViewGroup.childCount //需要先判断是否是只有一个View 如果是则调整它的大小
                if (countHas == 1) {
                    val rView = getChildAt(0)
                    if (rView is SurfaceView){
                        rView.layoutParams?.height = mFVSizePoint.y
                        rView.layoutParams?.width  = mFVSizePoint.x
                    }
                }
                mSusViewGroup.removeView(renderViewWrapper.suf)
                isNeedAddFullPos = true
            }
            if (isNeedAddFullPos) {
                // Positions are renumbered only when the column changed; emptying the main slot
                // leaves side pos values as they are.
                updateAllRvwPos()
            }
        }
        requestLayout()
        invalidate()
    }

    private fun updateAllRvwPos() {
        val lastPos = mSusViewGroup.childCount
        if (lastPos >= 0) {
            // The range is inclusive, so it visits one index past the last child; getChildAt
            // returns null there and the null check skips it. Example: three side views get pos 1,
            // 2 and 3.
            for (i in 0..lastPos) {
                val currentChild = mSusViewGroup.getChildAt(i)
                if (currentChild != null) {
                    var rw = getRenderVW(currentChild)
                    rw?.pos = i + 1
                    rw?.suf?.setZOrderOnTop(false)
                }
            }
        }
    }

    /**
     * 获取View 在缓存视频实体类
     */
    private fun getRenderVW(surfaceView: View) = mRwCacheList.get(surfaceView)

    /**
     * 注释一下 视频的交换 应该基于View 而不是对pos就行处理
     * 然后进行重新设置各个RenderViewWrapper 的 pos 变量以此来依次更新视频队列
     */
    override fun exchangeChildVideo(fromPosition: Int, toPosition: Int) {
        var fromPositionEX = fromPosition
        var toPositionEX = toPosition

        // Ordering the pair so from <= to does not change the result, because the swap is
        // symmetric.
        if (toPositionEX < fromPositionEX) {
            val temp = fromPositionEX
            fromPositionEX = toPositionEX
            toPositionEX = temp
        }
        // Positions are turned into views first, and then only the wrappers' pos values are
        // swapped; the views themselves are moved by requestLayoutView, which places everything by
        // pos.
        val firstView = getViewFromListView(fromPositionEX)
        val secondView = getViewFromListView(toPositionEX)

        var firstRenderVW = firstView?.let { getRenderVW(it) }
        var secondRenderVW = secondView?.let { getRenderVW(it) }

        // If either position maps to no cached wrapper, nothing changes.
        if (firstRenderVW!=null && secondRenderVW!=null){
            val p = firstRenderVW.pos
            firstRenderVW.pos = secondRenderVW.pos
            secondRenderVW.pos = p
            requestLayoutView()
        }
    }

    /**
     * 在 View 的交换动作后 读取所有的元素重新布局
     */
    @Synchronized
    private fun requestLayoutView() {
        val distinctMep = mRwCacheList
        // Captured before the main view is removed, so the rebuilt main surface keeps its current
        // width and height.
        var mainViewLp = mFullRenderViewW?.suf?.layoutParams

        if (mIsAddFull && mFullRenderViewW!=null){
                removeView(mFullRenderViewW?.suf)
                mFullRenderViewW = null
                mIsAddFull = false
            }
            mSusViewGroup.removeAllViews()

            val list  = ArrayList<RenderViewWrapper>()
        // HashMap order is not defined, so side wrappers are collected and then sorted by pos; the
        // wrapper with pos 0 becomes main.
        for ((key,value) in distinctMep) {
                if (value.pos == 0) {
                    mFullRenderViewW = mRwCacheList[key]
                    Log.i("ShiPinView","view = $key   rvView = ${value.suf} pos = ${value.pos}")
                } else {
                    mRwCacheList[key]?.let { list.add(it)  }
                    Log.i("ShiPinView","view = $key   rvView = ${value.suf} pos = ${value.pos} 哈哈")
                }

            }
            if (list.size > 1) {
                list.sortBy { it.pos }
            }


            // Side views are re-added in pos order at side size, so column index equals pos-1 when
            // the pos values are contiguous from 1.
            for (renderViewWrapp in list) {
                val childView = renderViewWrapp.suf
                //联动 大小修改
                val lp = LinearLayout.LayoutParams(mSVSizePoint.x,mSVSizePoint.y)
                mSusViewGroup.addView(childView, lp)
                renderViewWrapp.suf.setZOrderMediaOverlay(false)
                mFullRenderViewW?.suf?.setZOrderOnTop(false)
            }

            // The main surface is re-inserted at index 0 with its captured size.
            if (!mIsAddFull && mFullRenderViewW != null) {
                val lp = LinearLayout.LayoutParams(mainViewLp!!.width, mainViewLp!!.height)
                lp.gravity = Gravity.CENTER_VERTICAL
                addView(mFullRenderViewW?.suf, 0, lp)
                mFullRenderViewW?.suf?.setZOrderMediaOverlay(false)
                mFullRenderViewW?.suf?.setZOrderOnTop(false)
                mIsAddFull = true
            }

        requestLayout()
        invalidate()
    }

    private fun getViewFromListView(position: Int): View? {
        // For the main slot, a GLSurfaceView is looked for at child 0 and then at child 1;
        // anything else yields null.
        if (position == 0 && mIsAddFull) { //包含主屏的坐标交换
            val iView = getChildAt(position)
            if(iView is GLSurfaceView) {
                return iView
            }
            val mView = getChildAt(position+1)
            if(mView is GLSurfaceView) {
                return mView
            }
            return null
        }

        // Side pos n maps to column index n-1.
        if (position > 0 && position <= mSusViewGroup.childCount) {
            return mSusViewGroup.getChildAt(position - 1)
        }
        // Any other position, including 0 with no main view or a value past the column's end,
        // falls back to the first side view, which is null when the column is empty.
        return mSusViewGroup.getChildAt(0)
    }

    private fun isFullView(view: View): Boolean {
        // Only a view attached directly to this layout counts as the main view; side or detached
        // views give false.
        if (view.parent == this) {
            return true
        } else if (view.parent == mSusViewGroup) {
            return false
        }
        return false
    }


    /**
     * The scroll view and column stay attached, so the layout can be filled again through
     * addChildVideo.
     */
    override fun release() {
        if (mIsAddFull && mFullRenderViewW!=null){
            removeView(mFullRenderViewW?.suf)
        }
        mSusViewGroup.removeAllViews()
        mRwCacheList.clear()
        mIsAddFull = false
        mFullRenderViewW = null
    }

    fun setOnViewClickListener(listener: OnViewClickListener) {
        mViewClickListener = listener
    }

    /**
     *
     * 断开自动对view 的处理
     */
    override fun blockLayout(isBlock: Boolean) {
        // Blocking turns off click-to-swap, but the clicked pos is still reported to the listener.
        mLayoutBlock = isBlock
        mIsAutoAddSort = !mLayoutBlock
        mViewIsCanExchange = !mLayoutBlock
    }
}
