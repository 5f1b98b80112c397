/*
 * Base for video screen fragments: it inflates the subclass layout, passes the root to initView,
 * and offers helpers that register with the VideoEventAux and VideoOperationManager singletons.
 * Event callbacks are empty apart from onClientExit, so subclasses override what they need, and
 * clicks on video views can raise the host activity's menu.
 */
package com.kotlin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.entries.Client
import com.fenronix.khb.model.SyncVdModel
import com.fenronix.khb.type.VideoModeEnum
import com.fenronix.khb.ui.host.BaseKhbActivity
import com.fenronix.khb.ui.wrap.RenderViewWrapper
import com.fenronix.khb.utils.T
import com.kotlin.data.ConfStatusManager
import com.kotlin.data.VideoEventAux
import com.kotlin.data.VideoEventCallBack
import com.kotlin.data.VideoOperationManager
import com.kotlin.data.bean.GraphModifyModeWrap
import com.kotlin.data.bean.ShareChangeMsg
import com.kotlin.parameters.ControlVar
import com.kotlin.ui.agent.VideoUiAgent
import com.kotlin.widget.interfaces.OnViewClickListener

abstract class BaseVideoFragment : LazyFragment(), OnViewClickListener, VideoUiAgent,
    VideoEventCallBack {
    private val TAG = "BaseVideoFragment"
    protected open fun initView(view: View): View? {
        return view
    }

    protected open fun initData() {
    }

    /**
     * Requires the fragment to be attached, because a null context makes the !! throw.
     */
    protected fun setUICallBack(callBack: VideoEventCallBack?) {
        VideoEventAux.getInstance(getContext()?.applicationContext!!).setCallBack(callBack)
    }

    protected fun setUiAgent(uiAgent: VideoUiAgent?) {
        VideoOperationManager.getInstance(getContext()!!.applicationContext).addUiAgent(uiAgent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An inflate failure is swallowed and a zero layout id skips inflation; either way
        // mRootView is null and the !! below throws, so getLayoutId must return a valid layout. A
        // null parent means the root's XML layout params are not applied.
        try {
            mRootView = if (getLayoutId() != 0) inflater.inflate(getLayoutId(), null) else null
        } catch (e: Exception) {

        }

        return initView(mRootView!!)
    }

    /**
     * Opens defaultVideoNum() videos only in free video mode while nothing is shared; with the
     * base value that is two videos.
     */
    protected fun openDefaultVideo() {
        if (ConfStatusManager.getInstance(getContext()!!.applicationContext!!).isFreeVideoMode && !ConfStatusManager.getInstance(
                getContext()!!.applicationContext!!
            ).isSharing
        ) {
            VideoOperationManager.getInstance(getContext()?.applicationContext!!)
                .openNumVideo(defaultVideoNum())

        }
    }

    protected open fun defaultVideoNum(): Int {
        return ControlVar.VIDEO_INIT_OPEN_NUM
    }

    abstract fun getLayoutId(): Int
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Position 0 always raises the menu; other positions do so only when getIsShowMenu returns
     * true, which the base never does. The menu needs a BaseKhbActivity context, and false is
     * always returned.
     */
    override fun onViewClick(position: Int): Boolean {
        var isShow = false
        if (position != 0) {
            isShow = getIsShowMenu()
        } else {
            isShow = true

        }

        if (isShow && getContext() is BaseKhbActivity) {
            (getContext() as BaseKhbActivity).showMenuDelegate()
        }
        return false
    }


    override fun onOpenDev(rvw: RenderViewWrapper) {


    }

    override fun onCloseDev(rvw: RenderViewWrapper) {
    }

    override fun onSyncOpenDev(rvw: RenderViewWrapper) {
    }

    override fun onSyncCloseDev(rvw: RenderViewWrapper) {
    }

    override fun onShareChange(shareChangeMsg: ShareChangeMsg) {
    }

    override fun onVideoModeChange(mode: VideoModeEnum) {
    }

    override fun onVideoGraphModeChange(modeWrap: GraphModifyModeWrap) {
    }

    /**
     * Shows a long toast only when the exiting client is the chair according to Holder.
     */
    override fun onClientExit(client: Client) {
        if (Holder.getInstance().isChair(client.id)) {
            T.showLong(getContext()?.applicationContext, getString(R.string.host_exit))
        }
    }

    override fun onExchangeVideoView(firstPosModel: SyncVdModel, secondPosModel: SyncVdModel) {
    }

    protected open fun getIsShowMenu(): Boolean {

        return false
    }
}
