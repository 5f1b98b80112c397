/*
 * Shows conference video renderers in one of three page layouts held in a NoTouchViewPager:
 * thumbnail, speaker and gallery. Each page is a VideoModeLayoutImp, and only the layout on the
 * current page receives the RenderViewWrappers that onOpenDev and onCloseDev add and remove.
 * Selecting a page moves every wrapper into the new layout and goes through
 * executeGraphModeChange. That method stores the graph mode in the conference description and
 * sends the layout instruction when this client is chair and graph sync is on. EventBus share
 * messages close the open videos while sharing runs and reopen them from a saved list when it
 * ends.
 */
package com.kotlin.ui

import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View

import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.controler.InstructManager
import com.fenronix.khb.model.SyncVdModel
import com.fenronix.khb.model.XmlConfModel
import com.fenronix.khb.type.GraphModeEnum
import com.fenronix.khb.type.MessageType
import com.fenronix.khb.type.VideoModeEnum
import com.fenronix.khb.ui.wrap.RenderViewWrapper
import com.fenronix.xview.utils.XviewLog
import com.kotlin.data.ConfStatusManager
import com.kotlin.data.VideoEventAux
import com.kotlin.data.VideoInstructManager
import com.kotlin.data.VideoOperationManager
import com.kotlin.data.bean.GraphModifyModeWrap
import com.kotlin.data.bean.OpenedClients
import com.kotlin.data.bean.ShareChangeMsg
import com.kotlin.weight.NoTouchViewPager
import com.kotlin.widget.GalleryLayout
import com.kotlin.widget.SpeakerViewLayout
import com.kotlin.widget.ThumbnailLayouts
import com.kotlin.widget.interfaces.VideoModeLayoutImp

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContentFragment : BaseVideoFragment() {

    /**
     * Prefix for the log lines this fragment writes.
     */
    val TAG = "ContentFragment"

    /**
     * The last mode applied by executeGraphModeChange; getIsShowMenu is true only when it is
     * GALLERY. It starts as THUMBNAIL to match page 0.
     */
    private var mCurrentGraphMode: GraphModeEnum? = GraphModeEnum.THUMBNAIL

    /**
     * Set to true by onVideoModeChange when this non-chair client is locked in SYNC mode, and
     * false otherwise.
     */
    private var mCurrentViewStatus = false

    /**
     * Set when sharing ends; the next executeGraphModeChange call clears it and returns without
     * changing anything.
     */
    private var mIsFromShareReturn = false

    override fun getLayoutId(): Int {
        return R.layout.rfragment_content
    }

    override fun initView(view: View): View? {

        // While sharing, the UI agent and callback are not registered here; onOpeShare registers
        // them when the share closes.
        if (!ConfStatusManager.getInstance(context?.applicationContext!!).isSharing) {
            setUiAgent(this)
            setUICallBack(this)
        }

        initView()

        return super.initView(view)
    }


    /**
     * Page views in ViewPager order: 0 thumbnail, 1 speaker, 2 gallery. changeGraphMode and
     * executeGraphModeChange rely on these indexes.
     */
    private val mViewList: ArrayList<View> by lazy {
        ArrayList<View>()
    }
    /**
     * The layout on the current page, the one that add, remove and exchange calls reach; it is
     * replaced on every page selection.
     */
    private var mCSelectModeLayout: VideoModeLayoutImp? = null
    private fun initView() {
        val mThumbnailLayouts = ThumbnailLayouts(context)
        val mSpeakerViewLayout = SpeakerViewLayout(context)
        val mGalleryLayout = GalleryLayout(context)
        mThumbnailLayouts.setOnViewClickListener(this)
        mSpeakerViewLayout.setOnViewClickListener(this)
        mGalleryLayout.setOnViewClickListener(this)


        mViewList.add(mThumbnailLayouts)
        mViewList.add(mSpeakerViewLayout)
        mViewList.add(mGalleryLayout)

        // The thumbnail layout is current first, matching page 0 and the initial THUMBNAIL mode.
        mCSelectModeLayout = mViewList[0] as VideoModeLayoutImp

        val mVPView = mRootView?.findViewById<NoTouchViewPager>(R.id.mVPControl)
        // This first use creates the lazy adapter, which happens after all three views are already
        // in mViewList.
        mVPView?.adapter = mContentAdapter

        mRootView?.findViewById<NoTouchViewPager>(R.id.mVPControl)?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            var mLastPos: Int = 0
            override fun onPageSelected(position: Int) {
                // Wrappers are sorted by pos so the new layout gets them in ascending order. For
                // example, positions 2, 0, 1 are re-added as 0, 1, 2.
                if (mRVWList.size > 1) {
                    mRVWList.sortBy { it.pos }
                }

                mLastPos = position

                if (mLastPos == position) {

                    // The old layout is released before the wrappers are added to the new one, so
                    // a wrapper is not held by two layouts.
                    mCSelectModeLayout?.release()


                    if (mViewList[position] is VideoModeLayoutImp) {
                        mCSelectModeLayout = mViewList[position] as VideoModeLayoutImp


                        for (rvw in mRVWList) {

                            XviewLog.ki(TAG + "  rvw pos = " + rvw.pos + " + ren = " + rvw.clientId)
                            mCSelectModeLayout?.addChildVideo(rvw)
                        }
                    }
                }

                // Maps the selected page to its graph mode and applies it.
                changeGraphMode(position)

            }
        })


        openDefaultVideo()
        VideoEventAux.getInstance(context?.applicationContext!!).register()

        // Without graph sync, index 1 of the local layout is reset to thumbnail and the
        // instruction is built. It is not sent here; only executeGraphModeChange sends.
        if (!ConfStatusManager.getInstance(context?.applicationContext).isSyncGraph) {
            /** Reset the local layout to the thumbnail mode */

            Holder.getInstance().conf.confDesc.setIndexLayout(Holder.getInstance().conf.confDesc.layout,
                1, GraphModeEnum.THUMBNAIL.asInt())


            InstructManager.modifyGraphLayout(
                Holder.getInstance().conf.confDesc.layout.toString(),
                InstructManager.modifyGraph(true, Holder.getInstance().confDescSignal)
            )

        }


    }

    private val mContentAdapter: ContentAdapter by lazy {
        ContentAdapter(mViewList)
    }

    /**
     * Every wrapper opened through onOpenDev until it is closed or release() clears the list. Page
     * changes, exchanges, clicks and the share snapshot all read it.
     */
    private val mRVWList: ArrayList<RenderViewWrapper> by lazy {
        ArrayList<RenderViewWrapper>()
    }


    override fun onOpenDev(rvw: RenderViewWrapper) {
        super.onOpenDev(rvw)

        mRVWList.add(rvw)

        // A non-chair client under synced video places the wrapper at its synced pos; otherwise
        // the layout chooses the slot.
        if (!ConfStatusManager.getInstance(context).selfIsChair
            && ConfStatusManager.getInstance(context).isSyncVideo) {

            mCSelectModeLayout?.addChildVideo(rvw, rvw.pos)
        } else {

            mCSelectModeLayout?.addChildVideo(rvw)
        }

    }

    override fun onCloseDev(rvw: RenderViewWrapper) {
        super.onCloseDev(rvw)
        // With an empty list nothing is removed from the layout either.
        if (mRVWList.size == 0) return

        mRVWList.remove(rvw)
        mCSelectModeLayout?.removeChildVideo(rvw)
    }


    /**
     * Reopens every client saved in mOpenedClientsTemp when sharing ends.
     */
    private fun openClient() {
        for (clients in mOpenedClientsTemp) {

            XviewLog.i("contentFragmentOpenClient " + clients.vdId + " ")
            openClient(clients)
        }
    }

    private val mOpenedClients: ArrayList<OpenedClients> by lazy {
        ArrayList<OpenedClients>()
    }

    private val mOpenedClientsTemp: ArrayList<OpenedClients> by lazy {
        ArrayList<OpenedClients>()
    }

    /**
     * Scans the whole list and keeps the last entry whose vdId matches, so at most one entry is
     * removed per call.
     */
    private fun removeOpenedClient(vdId: String) {
        var clients: OpenedClients? = null
        for (clients2 in mOpenedClients) {
            if (TextUtils.equals(clients2.vdId, vdId)) {
                clients = clients2
            }
        }
        if (clients != null) {

            XviewLog.i("contentFragmentRemoveOpenedClient " + vdId + " ")
            mOpenedClients.remove(clients)
        }
    }


    /**
     * Records the wrapper's client id, vdId and pos unless an entry with the same vdId is already
     * saved, so the list holds no vdId twice.
     */
    private fun addOpenedClient(rvw: RenderViewWrapper) {


        var isAdd = true

        for (clients in mOpenedClientsTemp) {
            if (TextUtils.equals(clients.vdId, rvw.vdId)) {
                isAdd = false
            }

        }

        if (mOpenedClientsTemp.size == 0 || isAdd) {
            XviewLog.i("contentFragmentAddOpenedClient " + rvw.vdId + " ")
            mOpenedClientsTemp.add(OpenedClients(rvw.clientId, rvw.vdId, rvw.pos))
        }
    }


    /**
     * Wrappers are found by device id. The swap is skipped if either one is already at its target
     * pos; for example, a wrapper at pos 0 with a target pos of 0 stops it.
     */
    override fun onExchangeVideoView(firstPosModel: SyncVdModel, secondPosModel: SyncVdModel) {
        super.onExchangeVideoView(firstPosModel, secondPosModel)


        val rvw1 = getRvw(firstPosModel.destDeviceId)
        val rvw2 = getRvw(secondPosModel.destDeviceId)


        if (rvw1 != null && rvw2 != null) {

            if (rvw1.pos == firstPosModel.pos) return
            if (rvw2.pos == secondPosModel.pos) return
            mCSelectModeLayout?.exchangeChildVideo(firstPosModel.pos, secondPosModel.pos)

        }


    }

    /**
     * For the chair under synced video, clicking position p other than 0 collects the wrappers at
     * 0 and at p and sends them as a move list. For example, clicking 3 swaps slots 0 and 3;
     * clicking 0 sends nothing.
     */
    override fun onViewClick(position: Int): Boolean {

        if (ConfStatusManager.getInstance(context).selfIsChair
            && ConfStatusManager.getInstance(context).isSyncVideo) {

            if (position != 0) {
                val exchangeList = ArrayList<RenderViewWrapper>()
                for (rvw in mRVWList) {
                    if (rvw.pos == 0 || rvw.pos == position) {
                        exchangeList.add(rvw)
                    }
                }
                VideoInstructManager.getInstance().syncMoveVdList(exchangeList)
            }
        }
        return super.onViewClick(position)
    }

    /**
     * Empties the current layout and the wrapper list; the three page views remain in mViewList.
     */
    private fun release() {

        mCSelectModeLayout?.release()

        mRVWList.clear()
    }


    override fun getIsShowMenu(): Boolean {
        return mCurrentGraphMode == GraphModeEnum.GALLERY
    }


    /**
     * Returns the last wrapper whose vdId matches, or null if none does.
     */
    private fun getRvw(vdId: String): RenderViewWrapper? {

        var result: RenderViewWrapper? = null
        for (rvw in mRVWList) {
            if (rvw.vdId == vdId) {
                result = rvw
            }
        }
        return result
    }


    /**
     * 收到模式变化
     */
    override fun onVideoModeChange(mode: VideoModeEnum) {
        super.onVideoModeChange(mode)
        XviewLog.i(TAG + "  : onVideoModeChange . mode = " + mode + "    selfIsChair = " + ConfStatusManager.getInstance(context).selfIsChair)

        // Only a non-chair client in SYNC mode has swiping and layout changes locked; the chair
        // and the other modes stay free.
        if (mode == VideoModeEnum.SYNC && !ConfStatusManager.getInstance(context).selfIsChair) {
            mRootView?.findViewById<NoTouchViewPager>(R.id.mVPControl)?.setNoScroll(true)
            mCSelectModeLayout?.blockLayout(true)
            mCurrentViewStatus = true
        } else {
            mRootView?.findViewById<NoTouchViewPager>(R.id.mVPControl)?.setNoScroll(false)
            mCSelectModeLayout?.blockLayout(false)
            mCurrentViewStatus = false
        }
    }

    /**
     * 切换模式
     */
    private fun changeGraphMode(position: Int) {

        XviewLog.i(TAG + "  : changeGraphMode position = " + position)

        // Positions other than 0, 1 and 2 change nothing.
        when (position) {
            0 -> executeGraphModeChange(GraphModeEnum.THUMBNAIL)
            1 -> executeGraphModeChange(GraphModeEnum.LECTURER)
            2 -> executeGraphModeChange(GraphModeEnum.GALLERY)
        }
    }


    /**
     * 收到布局模式改变
     */
    override fun onVideoGraphModeChange(modeWrap: GraphModifyModeWrap) {

        XviewLog.i(TAG + "  : modeWrap . from = " + modeWrap.from + "  isSyncGraph = " + ConfStatusManager.getInstance(context).isSyncGraph)

        // A change from source 1 is always applied, from 2 only with graph sync, and from 0 only
        // without it. A chair applies a change from any source.
        if ((modeWrap.from == 1

                    ||

                    (modeWrap.from == 2 && ConfStatusManager.getInstance(context).isSyncGraph)

                    ||

                    ((modeWrap.from == 0 && !ConfStatusManager.getInstance(context).isSyncGraph))
                    ||

                    ConfStatusManager.getInstance(context).selfIsChair)) {

            executeGraphModeChange(modeWrap.graphModeEnum)
        }
    }


    companion object {
        const val TAG_GRAPH_CHANGE = "tag_graph_change_contentFragment"
        const val TAG_GRAPH_CHANGE_FROM = "tag_graph_change_from_contentFragment"
    }

    private fun executeGraphModeChange(mode: GraphModeEnum) {

        if (mIsFromShareReturn) {
            mIsFromShareReturn = false
            return
        }

        XviewLog.i(TAG + "  : executeGraphModeChange = " + mode)

        // When the page changes, onPageSelected calls back here with the same mode. That second
        // setCurrentItem targets the page already shown, so the chain stops.
        Holder.getInstance().conf.confDesc.graphMode = mode
        when (mode) {
            GraphModeEnum.THUMBNAIL -> {
                mRootView?.findViewById<NoTouchViewPager>(R.id.mVPControl)?.setCurrentItem(0, false)
            }

            GraphModeEnum.LECTURER -> {
                mRootView?.findViewById<NoTouchViewPager>(R.id.mVPControl)?.setCurrentItem(1, false)
            }

            GraphModeEnum.GALLERY -> {
                mRootView?.findViewById<NoTouchViewPager>(R.id.mVPControl)?.setCurrentItem(2, false)
            }
            else -> {
                mRootView?.findViewById<NoTouchViewPager>(R.id.mVPControl)?.setCurrentItem(0, false)
            }
        }


        Holder.getInstance().conf?.let {
            if (it.confDesc != null) {

                // Writes the mode into index 1 of the layout. The resulting instruction goes out
                // only from a chair with graph sync on.
                it.confDesc.setIndexLayout(it.confDesc.layout, 1, mode.asInt())

                val mModifyGraph: XmlConfModel = InstructManager.modifyGraph(true, Holder.getInstance().confDescSignal)
                val mModifyGraphLayout: XmlConfModel = InstructManager.modifyGraphLayout(it.confDesc.layout.toString(), mModifyGraph)


                if (ConfStatusManager.getInstance(context).selfIsChair && ConfStatusManager.getInstance(context).isSyncGraph) {
                    InstructManager.sendConfDescModify(mModifyGraphLayout)
                }
            }
        }


        // Reapplies the video-mode lock, because blockLayout was last called on the previous
        // page's layout.
        onVideoModeChange(Holder.getInstance().conf.confDesc.videoMode);


        mCurrentGraphMode = mode


    }


    override fun onDestroy() {
        XviewLog.i("ContentFragment  : onDestroy ")
        // Layouts and wrappers are released before the callbacks and managers are detached.
        release()

        setUiAgent(null)
        setUICallBack(null)

        VideoOperationManager.getInstance(context?.applicationContext!!).release()
        VideoEventAux.getInstance(context?.applicationContext!!).unregister()
        super.onDestroy()
    }


    /**
     * The fragment subscribes to EventBus only while visible, so share messages are ignored while
     * it is hidden.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            EventBus.getDefault().register(this)
        } else {
            EventBus.getDefault().unregister(this)
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpeShare(changeMsg: ShareChangeMsg) {

        // Only open-share messages are handled: shareType 1 starts sharing, and any other value
        // ends it.
        if (changeMsg.msgType != MessageType.OPEN_SHARE_MSG) return

        when (changeMsg.shareType) {
            1 -> {
                // The snapshot must be taken before release(), which empties mRVWList.
                mOpenedClientsTemp.clear()
                for (rvw in mRVWList) {
                    addOpenedClient(rvw)
                }

                release()
                XviewLog.ki(TAG + "  onOpeShare    SHARE_OPEN")
                VideoOperationManager.getInstance(context?.applicationContext!!).closeNumVideo()
            }

            else -> {
                // Makes the graph mode change that follows the return from sharing a no-op.
                mIsFromShareReturn = true
                XviewLog.ki(TAG + "  onOpeShare    SHARE_CLOSE")
                setUiAgent(this)
                setUICallBack(this)
                openClient()
            }
        }
    }

    /**
     * Reopens the device in the current conference, passing whether the client id is this client's
     * own.
     */
    private fun openClient(openedClient: OpenedClients) {
        VideoOperationManager.getInstance(context?.applicationContext!!).openVideoDev(Holder.getInstance().conf.id, openedClient.clientId, openedClient.vdId,
            Holder.getInstance().isSelf(openedClient.clientId))
    }


}
