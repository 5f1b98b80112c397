/*
 * Shows one shared document as swipeable pages, each page a PaletteView drawing surface created by
 * the inner pager adapter from mPageList, with a slide-out tool bar, an arc menu and color popups
 * that act on the adapter's current page. EventBus messages drive it: ShareMsg reloads mPageList
 * from mDocShare.pages, ActiveWbMsg moves to a page or swaps the document, and LabMsg draws or
 * removes labels on the visible page when board id and page match. When this user is sharing, page
 * changes are sent out through InstructManager.activePage. setListener must be called before
 * initView, and video render views are mirrored into a ShareVideoLayouts.
 */
package com.fenronix.khb.ui.host.share

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.bean.DocShare
import com.fenronix.khb.bean.data.Page
import com.fenronix.khb.controler.InstructManager
import com.fenronix.khb.msg.ActiveWbMsg
import com.fenronix.khb.msg.LabMsg
import com.fenronix.khb.msg.ShareMsg
import com.fenronix.khb.type.MessageType
import com.fenronix.khb.ui.palette.onViewTapListener
import com.fenronix.khb.ui.palette2.PaletteLabel
import com.fenronix.khb.ui.palette2.PaletteView
import com.fenronix.khb.ui.widget.ColorPanle.ColorView
import com.fenronix.khb.ui.widget.ColorPanle.ColorWindow
import com.fenronix.khb.ui.widget.ColorPanle.NewColorWindow
import com.fenronix.khb.ui.widget.arcmenu.ArcMenu
import com.fenronix.khb.ui.wrap.RenderViewWrapper
import com.fenronix.khb.utils.KhbLog
import com.fenronix.xview.utils.XviewLog
import com.kotlin.data.ConfStatusManager
import com.kotlin.data.VideoEventAux
import com.kotlin.data.VideoOperationManager
import com.kotlin.data.bean.ShareChangeMsg
import com.kotlin.ui.BaseVideoFragment
import com.kotlin.widget.ShareVideoLayouts
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShareFragment : BaseVideoFragment(), ViewPager.OnPageChangeListener {
    val TAG = "ShareFragment"

    /**
     * True once showOpenAnim runs and false once showCloseAnim runs; the open button's click
     * handler reads it to toggle the tool bar.
     */
    private var isOpen = false
    private var mArcMenu: ArcMenu? = null
    private var mColorSelectMenu: ColorWindow? = null
    private var mNewColorSelectMenu: NewColorWindow? = null
    private var mViewPager: ShareViewPager? = null
    private var mIvOpen: ImageView? = null
    private var mIvPen: ImageView? = null
    private var mIvYGB: ImageView? = null
    private var mIvJGB: ImageView? = null
    private var mIvDelete: ImageView? = null

    private var mIvColor: ImageView? = null

    private var mPenSelectView: ColorView? = null
    private var mLl_pen_content: LinearLayout? = null
    /**
     * The order matters: tool buttons pass indexes 0 to 3 into setCurrentLabelType, and the arc
     * menu uses its first four item indexes directly.
     */
    private val mLabelArr = arrayOf(PaletteLabel.PENCIL, PaletteLabel.HIGH_LIGHT, PaletteLabel.LASER, PaletteLabel.ERASER)
    private var mListener: onViewTapListener? = null
    private var mAdapter: SamplePagerAdapter? = null
    private var mDocShare: DocShare? = null
    private var mHolder: Holder? = null
    /**
     * Page index taken from the "pageId" argument; Bundle.getInt gives 0 when the key is absent.
     */
    private var initPos: Int = 0
    var isInit = false
    /**
     * The same list object is handed to the adapter, so clearing and refilling it and then calling
     * notifyDataSetChanged is how the pager's pages get replaced.
     */
    private val mPageList = ArrayList<Page>()
    private var mShareMsg: ShareMsg? = null
    /**
     * Last selected pager position; label messages are applied only when their pageId equals it.
     */
    private var currentPage = 0
    /**
     * Page asked for by activePage that had not been loaded yet, or -1 when nothing is pending;
     * add-page handlers jump to it once the pages arrive.
     */
    private var wantPos = -1

    /**
     * Render views currently opened, added in onOpenDev and removed in onCloseDev.
     */
    private val mRVWList by lazy {
        ArrayList<RenderViewWrapper>()
    }


    override fun getLayoutId(): Int = R.layout.fragment_share_layout

    /**
     * The order is needed: views must exist before initSelfData builds the adapter, and EventBus
     * registration comes last because sticky events are delivered during register and their
     * handlers use mAdapter and mViewPager.
     */
    override fun initView(view: View): View? {
        isInit = true
        initSelfView(view)
        initSelfData()
        initEvent()
        EventBus.getDefault().register(this)
        // A ShareChangeMsg with shareType 1 is posted here; onDestroy posts the matching one with
        // shareType 2.
        val shareChangeMsg = ShareChangeMsg()
        shareChangeMsg.shareType = 1
        EventBus.getDefault().post(shareChangeMsg)
        if (arguments != null && arguments!!.getBundle(Companion.TAG_IS_REGISTER_VIDEO_OPT) != null) {
            val bundle = arguments!!.getBundle(Companion.TAG_IS_REGISTER_VIDEO_OPT)
            bundle!!.getBoolean(Companion.TAG_IS_REGISTER_VIDEO_OPT_BOOLEA, false)
        }
        setUICallBack(this)
        setUiAgent(this)
        VideoEventAux.getInstance(context!!.applicationContext).register()

        return view
    }

    private fun initSelfView(view: View) {
        mColorSelectMenu = ColorWindow(activity)
        // Applies the chosen color and width to the current page; mAdapter.currentView is only set
        // after the pager has chosen a primary item, so this relies on the pager having laid out.
        mColorSelectMenu!!.setmListener(object : ColorWindow.onItemClickListener {
            override fun onItemClick(color: Int, width: Int, innerRadius: Int) {
                mPenSelectView!!.changeColor(color)
                mPenSelectView!!.setInnerCircleRadiusRate(innerRadius)
                mAdapter!!.currentView!!.setLabelColor(color)
                mAdapter!!.currentView!!.setLabelWidth(width)
            }
        })
        mViewPager = view.findViewById<View>(R.id.view_pager) as ShareViewPager
        mViewPager!!.setOffscreenPageLimit(1)
        mArcMenu = view.findViewById<View>(R.id.arc_menu) as ArcMenu
        initArcMenu(mArcMenu, ITEM_DRAWABLES)
        mPenSelectView = view.findViewById<View>(R.id.pen_select_view) as ColorView
        mPenSelectView!!.setShape(3)
        mPenSelectView!!.setColor(Color.RED)
        // Places the popup to the left of the pen view and centers them vertically: with popup
        // height 300 and view height 60, yOff is 120, so the popup top sits 120 px above the view
        // top.
        mPenSelectView!!.setOnClickListener { v ->
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            val yOff = (mColorSelectMenu!!.height - v.height) / 2
            mColorSelectMenu!!.showAtLocation(v,
                    Gravity.NO_GRAVITY,
                    location[0] - mColorSelectMenu!!.width,
                    location[1] - yOff)
        }
        mLl_pen_content = view.findViewById(R.id.ll_pen_content)
        // Keeps the tool bar off screen before its width is known; showOpenAnim later slides it
        // from minus its width to 0.
        mLl_pen_content!!.setTranslationX(-1000f)
        mIvOpen = view.findViewById(R.id.iv_open)
        mIvPen = view.findViewById(R.id.iv_pen)
        mIvYGB = view.findViewById(R.id.iv_yingguangbi)
        mIvJGB = view.findViewById(R.id.iv_jiguangbi)
        mIvColor = view.findViewById(R.id.iv_color)
        mIvDelete = view.findViewById(R.id.iv_delete)
        mIvOpen!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closing puts the page into image mode 1, the mode the arc menu's last item uses;
                // opening switches to drawing mode 2 and highlights the pen icon when the page's
                // label is already the pencil.
                if (isOpen) {
                    //缩进去
                    showCloseAnim()
                    val view = mAdapter!!.currentView
                    view!!.setImageMode(1)
                } else {
                    val view = mAdapter!!.currentView
                    view!!.setImageMode(2)
                    val label = view.getLabelType()
                    if (TextUtils.equals(PaletteLabel.PENCIL, label)) {
                        mIvPen!!.setImageResource(R.drawable.icon_pen_checked)
                    }
                    //推出来
                    showOpenAnim()
                }
            }
        })

        mNewColorSelectMenu = NewColorWindow(activity)
        mNewColorSelectMenu!!.setmListener(object : NewColorWindow.onItemClickListener {
            override fun onItemClick(color: Int, width: Int, innerRadius: Int) {
                mPenSelectView!!.changeColor(color)
                mPenSelectView!!.setInnerCircleRadiusRate(innerRadius)
                mAdapter!!.currentView!!.setLabelColor(color)
                mAdapter!!.currentView!!.setLabelWidth(width)
            }

        })

        // Centers the popup horizontally above the icon: icon at x 100 with width 80 and popup
        // width 400 gives x = 100 + 40 - 200 = -60, and y is the icon top minus popup height minus
        // a quarter of the icon width.
        mIvColor!!.setOnClickListener { v ->

            val location = IntArray(2)
            v.getLocationOnScreen(location)
            mNewColorSelectMenu!!.showAtLocation(v,
                    Gravity.NO_GRAVITY,
                    location[0] + mIvColor!!.width / 2 - mNewColorSelectMenu!!.width / 2,
                    location[1] - mNewColorSelectMenu!!.height - mIvColor!!.width / 4)

        }

        // Each tool button clears every icon to normal, highlights itself and selects its label by
        // index into mLabelArr.
        mIvPen!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setAllIcomNormal()
                mIvPen!!.setImageResource(R.drawable.icon_pen_checked)
                setCurrentLabelType(0)
            }
        })

        mIvYGB!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setAllIcomNormal()
                mIvYGB!!.setImageResource(R.drawable.icon_yingguangbi_checked)
                setCurrentLabelType(1)
            }

        })

        mIvJGB!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setAllIcomNormal()
                mIvJGB!!.setImageResource(R.drawable.icon_jiguangbi_checked)
                setCurrentLabelType(2)
            }
        })

        mIvDelete!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setAllIcomNormal()
                mIvDelete!!.setImageResource(R.drawable.icon_delete_checked)
                setCurrentLabelType(3)
            }
        })
    }

    /**
     * index must be 0 to 3 to stay within mLabelArr; the page is also switched to drawing mode 2
     * so the new label takes effect.
     */
    private fun setCurrentLabelType(index: Int) {
        val view = mAdapter!!.currentView
        view!!.setImageMode(2)
        view.setLabelType(mLabelArr[index])
    }

    /**
     * isOpen flips at the start, not when the 500 ms animation ends, so a second tap during the
     * slide already runs the close animation.
     */
    private fun showOpenAnim() {
        isOpen = true
        val animatorSet = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(mLl_pen_content!!, "translationX", -mLl_pen_content!!.width.toFloat(), 0f)
        val animator2 = ObjectAnimator.ofFloat(mLl_pen_content!!, "alpha", 0.8f, 1.0f)
        val animator3 = ObjectAnimator.ofFloat(mIvOpen!!, "rotation", 0f, 45f)
        animatorSet.playTogether(animator1, animator2, animator3)
        animatorSet.duration = 500
        animatorSet.start()
    }

    /**
     * Mirror of showOpenAnim: slides the bar back to minus its width, fades to 0.8 and rotates the
     * open button from 45 degrees back to 0.
     */
    private fun showCloseAnim() {
        isOpen = false
        val animatorSet = AnimatorSet()
        val to = 0f
        val animator1 = ObjectAnimator.ofFloat(mLl_pen_content!!, "translationX", to, -mLl_pen_content!!.width.toFloat())
        val animator2 = ObjectAnimator.ofFloat(mLl_pen_content!!, "alpha", 1.0f, 0.8f)
        val animator3 = ObjectAnimator.ofFloat(mIvOpen!!, "rotation", 45f, to)
        animatorSet.playTogether(animator1, animator2, animator3)
        animatorSet.duration = 500
        animatorSet.start()
    }

    //设置所有加粗工具正常态
    private fun setAllIcomNormal() {
        mIvPen!!.setImageResource(R.drawable.icon_pen_normal)
        mIvYGB!!.setImageResource(R.drawable.icon_yingguangbi_normal)
        mIvJGB!!.setImageResource(R.drawable.icon_jiguangbi_normal)
        mIvDelete!!.setImageResource(R.drawable.icon_delete_normal)
    }

    /**
     * Each item's click handler captures its own index; a null menu throws NullPointerException on
     * the first item.
     */
    private fun initArcMenu(menu: ArcMenu?, itemDrawables: IntArray) {
        val itemCount = itemDrawables.size
        for (i in 0 until itemCount) {
            val item = ImageView(activity)
            item.setImageResource(itemDrawables[i])
            if (menu != null) {
                val index = i
                menu.addItem(item, ITEM_DRAWABLES[i], View.OnClickListener {
                    val currentView = mAdapter!!.currentView
                    // With five drawables, indexes 0 to 2 are pens, size - 2 = 3 is the eraser
                    // (mLabelArr[3]) and size - 1 = 4 puts the page in image mode 1 without
                    // changing the label.
                    if (index < 3) { //前3个是画笔
                        currentView!!.setImageMode(2)
                        currentView.setLabelType(mLabelArr[index])
                    } else if (index == ITEM_DRAWABLES.size - 2) { //橡皮
                        currentView!!.setImageMode(2)
                        currentView.setLabelType(mLabelArr[index])
                    } else if (index == ITEM_DRAWABLES.size - 1) { //图片编辑
                        currentView!!.setImageMode(1)

                    }
                })
            } else{
                throw NullPointerException()
            }
        }
    }

    /**
     * Needs non-null arguments and a listener from setListener, because both are dereferenced with
     * !!.
     */
    private fun initSelfData() {
        initPageData()
        mAdapter = SamplePagerAdapter(mPageList, mListener!!)
        mViewPager!!.setAdapter(mAdapter)
        mViewPager!!.addOnPageChangeListener(this)
        initPos = this.arguments!!.getInt("pageId")
        // The support ViewPager raises a limit below 1 to 1, so one page on each side is still
        // kept.
        mViewPager!!.setOffscreenPageLimit(0)
        mViewPager!!.setCurrentItem(initPos, false)

        // Only the sharer may swipe; for everyone else the page follows activePage requests.
        if (mHolder!!.selfIsSharing()) {
            mViewPager!!.setNoScroll(false)
        } else {
            mViewPager!!.setNoScroll(true)
        }
    }

    /**
     * Falls back to a placeholder DocShare with an empty board id when the share is not found, and
     * always leaves at least one Page so the pager is never empty.
     */
    private fun initPageData() {
        mHolder = Holder.getInstance()
        var docId = ""
        if (arguments != null) {
            docId = arguments!!.getString("shareId") ?: ""
        }
        mDocShare = mHolder!!.findDocShare(docId)
        var pages: List<Page>? = null
        if (mDocShare == null) {
            KhbLog.e("$className:mDocShare is null")
            mDocShare = DocShare()
            mDocShare!!.setWBoardID("")
        } else {
            pages = mDocShare!!.pages
        }
        mPageList.clear()
        if (pages == null || pages.size == 0) {
            mPageList.add(Page())
        } else {
            mPageList.addAll(pages)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Reselecting the same position sends nothing; a changed page goes to the other side only when
     * this user is the sharer, and currentPage is updated either way.
     */
    override fun onPageSelected(position: Int) {
        //只有本人主sharing的时候才发sharePage指令
        if (currentPage != position) {
            if (mHolder!!.selfIsSharing())
                InstructManager.activePage(mHolder!!.self.id, mDocShare!!.wBoardID, position)
        }
        currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private fun changeAnotherShare(docShareId: String) {
        mPageList.clear()
        mDocShare = mHolder!!.findDocShare(docShareId)
        // pages is read before the placeholder replaces a missing share, so a missing share always
        // ends with one blank page.
        val pages = if (mDocShare != null) mDocShare!!.pages else null
        // If the share id is not found, mDocShare becomes a placeholder with an empty board id and
        // a single blank page is shown.
        if (mDocShare == null) {
            mDocShare = DocShare()
            mDocShare!!.setWBoardID("")
        }
        if (pages == null || pages.size == 0) {
            mPageList.add(Page())
        } else {
            mPageList.addAll(pages)
        }
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Safe to call before the view exists; the call is ignored until mViewPager is set.
     */
    fun setNoScroll(noScroll: Boolean) {
        if (mViewPager != null) {
            mViewPager!!.setNoScroll(noScroll)
        }
    }

    fun activePage(shareId: String, page: Int) {
        Toast.makeText(activity, "page" + page, Toast.LENGTH_SHORT)
        Log.e("sivin", "page: $page")
        // For the share already on screen only the page moves, or is kept pending if not loaded
        // yet. Otherwise the page list is swapped first.
        if (mDocShare != null && shareId == mDocShare!!.wBoardID) {
            // With 3 loaded pages, asking for page 5 stores wantPos 5 and the pager shows its last
            // page until an add-page message brings page 5; a page already loaded clears wantPos
            // to -1.
            wantPos = if (page >= mPageList.size) page else -1
            mViewPager!!.setCurrentItem(page, false)
            return
        }
        changeAnotherShare(shareId)

        // ViewPager clamps the item to the adapter's count, so after the list swap the requested
        // page is set again once the new count is known, and wantPos records a page still missing.
        mViewPager!!.setCurrentItem(page, false)
        mAdapter!!.notifyDataSetChanged()
        if (page >= mPageList.size) {
            wantPos = page
        }
        Log.e("sivin", "page: $wantPos")
        mViewPager!!.setCurrentItem(page, false)
    }

    /**
     * Sticky and synchronized on the fragment; while hidden the event is only stored in mShareMsg
     * and stays sticky, so it is delivered again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAddPage(msg: ShareMsg) {
        synchronized(this) {
            mShareMsg = msg
            if (isHidden) {
                return
            }
            // Both ShareMsg subscribers receive every ShareMsg; this one handles only
            // ADD_ONE_PAGE_SHARE, and the sticky event is removed only when it is for the shown
            // board.
            if (msg.msgType == MessageType.ADD_ONE_PAGE_SHARE) {
                Toast.makeText(activity, "onAddPage" + wantPos + " currentPage" + currentPage, Toast
                        .LENGTH_SHORT)
                Log.i("shareAoson", "onAddPage")
                if (msg.extra1 == mDocShare!!.wBoardID) {
                    val pages = mDocShare!!.pages
                    mPageList.clear()
                    mPageList.addAll(pages)
                    upDatePagesTitle()
                    mAdapter!!.notifyDataSetChanged()
                    Log.e("sivin", "onAddPage: wantPos: $wantPos currentPage: $currentPage")
                    // A pending page from activePage is applied now that more pages exist, without
                    // animation, and then cleared.
                    if (wantPos != -1 && wantPos != currentPage) {
                        mViewPager!!.setCurrentItem(wantPos, false)
                        wantPos = -1
                    }
                    EventBus.getDefault().removeStickyEvent(msg)
                }
            }
        }
    }

    /**
     * Like onAddPage for ADD_ONE_PAGE_NEXT_SHARE, but the jump to wantPos animates, and the sticky
     * event is removed even when the fragment is hidden or the board differs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNextAddPage(msg: ShareMsg) {
        synchronized(this) {
            mShareMsg = msg
            if (!isHidden && msg.msgType == MessageType.ADD_ONE_PAGE_NEXT_SHARE) {
                Log.i("shareAoson", "onNextAddPage")
                if (msg.extra1 == mDocShare!!.wBoardID) {
                    val pages = mDocShare!!.pages
                    mPageList.clear()
                    mPageList.addAll(pages)
                    upDatePagesTitle()
                    mAdapter!!.notifyDataSetChanged()
                    if (wantPos != -1 && wantPos != currentPage) {
                        mViewPager!!.setCurrentItem(wantPos)
                        wantPos = -1
                    }
                    Log.i("shareAoson", "ShareFragment notifyDataSetChanged.size = " + mPageList.size)
                }
                Log.i("shareAoson", "ShareFragment end " + mPageList.size)
            }
            if (msg.msgType == MessageType.ADD_ONE_PAGE_NEXT_SHARE) {
                EventBus.getDefault().removeStickyEvent(msg)
            }
        }
    }

    private fun upDatePagesTitle() {
        val size = mPageList.size
    }

    /**
     * Resetting mDocShare to null makes setLabels and the label handlers skip work until a new
     * view is built.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        currentPage = 0
        mDocShare = null
        super.onDestroyView()
    }

    /**
     * Releases the video views and posts shareType 2, the counterpart of the message sent from
     * initView.
     */
    override fun onDestroy() {
        mRootView?.findViewById<ShareVideoLayouts>(R.id.mLLShareVideo)?.release()
        setUiAgent(null)
        setUICallBack(null)
        VideoOperationManager.getInstance(context!!.applicationContext).release()
        XviewLog.ki("ShareFragment onDestroy maxVideoNum = " + VideoOperationManager.getInstance(context!!.applicationContext).getCurrentRvwList().size)
        val shareChangeMsg = ShareChangeMsg()
        shareChangeMsg.shareType = 2
        EventBus.getDefault().post(shareChangeMsg)
        super.onDestroy()
    }

    /**
     * Must be called before initView, because initSelfData passes this listener to the adapter
     * with !!.
     */
    fun setListener(listener: onViewTapListener) {
        mListener = listener
    }

    /**
     * Sticky, so a page request posted before this fragment registered is still applied once it
     * registers; the event is removed only after a matching ACTIVE_PAGE_MSG is handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onActivePage(msg: ActiveWbMsg) {
        val msgType = msg.msgType
        val activePageId = msg.page
        val shareId = msg.shareId
        if (msgType == MessageType.ACTIVE_PAGE_MSG) {
            Log.e("xiwen", "onActivePage: ")
            activePage(shareId, activePageId)
            EventBus.getDefault().removeStickyEvent(msg)
        }
    }

    /**
     * Not sticky, so labels sent while unregistered are not replayed here; each case acts only
     * when the message's board id and page equal the shown board and currentPage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLabelCome(mLabMsg: LabMsg) {
        val with = mLabMsg.msgType
        when (with) {
            MessageType.ON_LABEL_COME -> {
                if (mDocShare != null && mDocShare!!.wBoardID == mLabMsg.wbId && currentPage == mLabMsg.pageId) {
                    val label = mLabMsg.label ?: return
                    mAdapter!!.currentView!!.drawPath(label)
                }
            }
            MessageType.ON_LASER_REMOVE -> if (mDocShare != null && mDocShare!!.wBoardID == mLabMsg.wbId && currentPage == mLabMsg.pageId) {
                mAdapter!!.currentView!!.removeLaser(mLabMsg.labelId)
            }
            0x5005 ->//是目标wb,是目标页码
                if (mDocShare != null && mDocShare!!.wBoardID == mLabMsg.wbId && currentPage == mLabMsg.getPageId()) {
                    // For this message type the page's stored labels are reloaded from
                    // mDocShare.data before the view is refreshed.
                    setLabels(mAdapter!!.currentView, currentPage)
                    mAdapter!!.currentView!!.removeLaser(mLabMsg.wbId)
                    mAdapter!!.currentView!!.refreshLabel()
                }
        }
    }

    /**
     * Labels are looked up by page position in mDocShare.data; nothing happens when the share or
     * its data is null.
     */
    fun setLabels(paletteView: PaletteView?, pageId: Int) {
        if (mDocShare == null) return
        val labels = mDocShare!!.data
        if (labels != null) {
            paletteView!!.setLabels(labels[pageId])
        }
    }

    /**
     * Builds one PaletteView per Page from the shared mPageList, passing the page's paths, its
     * position and the current board id.
     */
    private inner class SamplePagerAdapter(private val mPages: List<Page>, private val mListener: onViewTapListener) : PagerAdapter() {

        /**
         * Set by setPrimaryItem, so it is null until the pager has chosen a page, and every tool
         * action works on this view.
         */
        var currentView: PaletteView? = null
            private set

        override fun getCount(): Int {
            return mPages.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val img = mPages[position].paths
            val paletteView = PaletteView(container.context, img, position,
                    if (mDocShare == null) "" else mDocShare!!.wBoardID)
            paletteView.setTapListener(mListener)
            container.addView(paletteView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT)
            // Stored labels are applied as each page is created, so pages rebuilt after a reload
            // show their labels again.
            setLabels(paletteView, position)
            return paletteView
        }

        /**
         * The page's bitmap is recycled when the pager drops it, so a PaletteView is not reused
         * after destroyItem.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
            (`object` as PaletteView).recycleBitmap()
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            currentView = `object` as PaletteView
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged recreate every page, which is how a reloaded
         * mPageList or a new board id reaches existing pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    private fun initEvent() {

    }

    /**
     * When this user is chair or video is not synced, the view is added in default order;
     * otherwise it goes to the position carried by the render view.
     */
    override fun onOpenDev(rvw: RenderViewWrapper) {
        super.onOpenDev(rvw)
        XviewLog.ki("$TAG   onOpenDev = ${rvw.vdId}")
        mRVWList.add(rvw)
        if (ConfStatusManager.getInstance(context).selfIsChair || !ConfStatusManager.getInstance(context).isSyncVideo) {
            mRootView?.findViewById<ShareVideoLayouts>(R.id.mLLShareVideo)?.addChildVideo(rvw)
        } else {
            mRootView?.findViewById<ShareVideoLayouts>(R.id.mLLShareVideo)?.addChildVideo(rvw, rvw.pos)
        }
    }

    override fun onCloseDev(rvw: RenderViewWrapper) {
        super.onCloseDev(rvw)
        XviewLog.ki("$TAG   onOpenDev = ${rvw.vdId}")
        // Nothing is removed while no render view has been opened here.
        if (mRVWList.size == 0) return
        mRVWList.remove(rvw)
        mRootView?.findViewById<ShareVideoLayouts>(R.id.mLLShareVideo)?.removeChildVideo(rvw)
    }

    companion object {
        /**
         * The first four drawables line up with mLabelArr (pencil, highlight, laser, eraser); the
         * fifth is the image-editing item handled by index size - 1 in initArcMenu.
         */
        private val ITEM_DRAWABLES = intArrayOf(R.mipmap.ic_pencil, R.mipmap.ic_height_light, R.mipmap.ic_laser_pen, R.mipmap.ic_eraser, R.mipmap.ic_image_opter)
        private var className = "ShareFragment"

        const val TAG_IS_REGISTER_VIDEO_OPT = "is_register"
        const val TAG_IS_REGISTER_VIDEO_OPT_BOOLEA = "is_register_boolean" // 是否注册能力

    }

}
