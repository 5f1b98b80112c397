/*
 * Turns EventBus events about conference devices, member exits, sync instructions and layout
 * changes into video open, close and swap calls on VideoOperationManager, and passes some of them
 * on to an optional VideoEventCallBack. Handlers receive nothing until register is called, and
 * they run on the main thread. The sync handlers act only while ConfStatusManager reports sync
 * video, broadcast video or desktop share. The sticky handlers remove their event once they have
 * handled the matching message type, so it is not delivered again. getInstance keeps one shared
 * instance, built from the application context.
 */
package com.kotlin.data

import android.content.Context
import com.fenronix.khb.Holder
import com.fenronix.khb.model.SyncCloseModel
import com.fenronix.khb.model.SyncVdModel
import com.fenronix.khb.msg.DeviceMsg
import com.fenronix.khb.msg.NormalMsg
import com.fenronix.khb.msg.SyncVdListMsg
import com.fenronix.khb.msg.SyncVdListOpenMsg
import com.fenronix.khb.type.MessageType
import com.fenronix.khb.type.VideoModeEnum
import com.fenronix.xview.utils.XviewLog
import com.kotlin.data.bean.GraphModifyModeWrap
import com.kotlin.data.bean.SyncGraphModeMsg
import com.kotlin.data.bean.SyncVideoModeMsg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 说  明: 基于消息事件视频的自动开启 关闭 辅助类
 */
class VideoEventAux(context: Context) {

    /**
     * Optional listener set through setCallBack; while it is null, events are still acted on here
     * but nobody else is told.
     */
    private var mCallBack: VideoEventCallBack? = null

    /**
     * The isRegistered check lets repeated calls do no harm, because EventBus throws when the same
     * subscriber registers twice.
     */
    fun register() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * The same guard makes unregister safe to call when the instance is not registered.
     */
    fun unregister() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    private val TAG = "VideoEventAux"

    /**
     * Lazy, so mContext is read on first use inside a handler, after the constructor has already
     * assigned it, even though it is declared further down.
     */
    private val mVideoOperationManager by lazy {
        VideoOperationManager.getInstance(mContext!!)
    }

    /**
     * When built through getInstance, this holds the application context, so the singleton does
     * not keep an Activity alive.
     */
    private var mContext: Context? = context

    companion object {
        @Volatile
        private var instance: VideoEventAux? = null

        /**
         * Double-checked locking on a volatile field. The context from the first caller builds the
         * instance, and contexts passed by later callers are ignored.
         */
        fun getInstance(context: Context) = instance ?: synchronized(VideoEventAux::class) {
            instance ?: VideoEventAux(context.applicationContext).also { instance = it }
        }
    }

    /**
     * Passing null detaches the current listener.
     */
    fun setCallBack(callBack: VideoEventCallBack?) {
        XviewLog.ki("$TAG   setCallBack = $callBack")
        mCallBack = callBack
    }


    /**
     * Every DeviceMsg reaches both this handler and onVdRemove, and each one filters for its own
     * action. A newly added device is opened only when the video limit is not yet reached and sync
     * video is off, because in sync mode the sync messages decide what opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewVdAvailable(msg: DeviceMsg) {
        if (msg.actionType == DeviceMsg.ActionType.ADD) {
            val clientId = msg.clientId
            val vdId = msg.deviceId
            if (mVideoOperationManager.isMaxVideo()) return
            if (ConfStatusManager.getInstance(null).isSyncVideo) return
            mVideoOperationManager.openVideoDev(Holder.getInstance().getConf().id, clientId, vdId, Holder.getInstance().isSelf(clientId))
        }
    }


    /**
     * The callback is called while the client is still stored in Holder. Its devices are closed
     * after that, and the client record is cleared last, since the device list is read from that
     * record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClientExit(msg: NormalMsg) {
        val msgType = msg.msgType
        // client exited
        if (msgType == MessageType.MEMBER_EXIT_CONF) {
            val clientId = msg.arg1
            val client = Holder.getInstance().getClient(clientId)
            if (client != null) {
                if (null != mCallBack) {
                    mCallBack!!.onClientExit(client)
                }
                val vdList = client.vdList
                for (vd in vdList) {
                    XviewLog.ki("$TAG onClientExit")
                    mVideoOperationManager.closeOneVideo(clientId, vd.id)
                }
                Holder.getInstance().clearClient(msg.arg1)
            }

        }
    }

    /**
     * Closes a single video only for a DEVICE_UPDATE message whose action is REMOVE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVdRemove(msg: DeviceMsg) {
        // device channel closed
        if (msg.msgType == MessageType.DEVICE_UPDATE) {
            if (msg.actionType == DeviceMsg.ActionType.REMOVE) {
                XviewLog.ki("$TAG onVdRemove")
                mVideoOperationManager.closeOneVideo(msg.clientId, msg.deviceId)
            }
        }
    }

    /**
     * Sticky, so an open list posted before register is still delivered. The event is removed only
     * after a SYNC_OPEN_VIDEO list has been handled, so if no sync, broadcast or share mode is
     * active it stays pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSyncVideoListMsg(msg: SyncVdListOpenMsg) {
        if (ConfStatusManager.getInstance(mContext).isSyncVideo || ConfStatusManager.getInstance(mContext).isBroadCastVideo || ConfStatusManager.getInstance(mContext).isDeskTopShare) {
            val msgType = msg.msgType
            val list = msg.getList<SyncVdModel>()
            XviewLog.ai("SyncVdListOpenMsg = $msgType     list.size = ${list.size}")
            // synchronized open of videos
            if (msgType == MessageType.SYNC_OPEN_VIDEO) {
                for (model in list) {
                    val clientId = model.destClientId
                    val vdId = model.destDeviceId
                    var pos = model.pos
                    // Negative positions are replaced by 1001 before opening. For example, pos -1
                    // opens at 1001 and pos 3 stays 3.
                    if (pos < 0) pos = 1001
                    mVideoOperationManager.openVideoDev(Holder.getInstance().getConf().id, clientId, vdId, Holder.getInstance().isSelf(clientId), pos)
                }
                EventBus.getDefault().removeStickyEvent(msg)
            }
        }
    }


    /**
     * Non-sticky counterpart that handles sync close lists and view swaps for the same mode gate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncVideoListMsg(msg: SyncVdListMsg) {
        if (ConfStatusManager.getInstance(mContext).isSyncVideo || ConfStatusManager.getInstance(mContext).isBroadCastVideo || ConfStatusManager.getInstance(mContext).isDeskTopShare) {
            val msgType = msg.msgType
            val list = msg.getList<SyncVdModel>()
            XviewLog.ai("onSyncVideoListMsg = $msgType     list.size = ${list.size}")
            // synchronized close of videos
            if (msgType == MessageType.SYNC_CLOSE_VIDEO) {
                for (model in list) {
                    val clientId = model.destClientId
                    val vdId = model.destDeviceId
                    XviewLog.ai("onSyncVideoListMsg - SYNC_CLOSE_VIDEO")
                    XviewLog.ki("$TAG onSyncVideoListMsg  onSyncVideoListMsg - SYNC_CLOSE_VIDEO")
                    mVideoOperationManager.closeOneVideo(clientId, vdId)
                }
            }
            // synchronized swap of two video views
            if (ConfStatusManager.getInstance(mContext).isSyncGraph && msgType == MessageType.SYNC_MOVE_VIDEO) {
                if (list!!.size >= 2) {
                    mVideoOperationManager.exchangeVideoView(list[0], list[1])
                }
            }
        }
    }

    /**
     * Closes one video named by a SyncCloseModel, under the same sync, broadcast or share gate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncCloseVideo(model: SyncCloseModel) {
        if (ConfStatusManager.getInstance(mContext).isSyncVideo || ConfStatusManager.getInstance(mContext).isBroadCastVideo || ConfStatusManager.getInstance(mContext).isDeskTopShare) {
            val clientId = model.clientId
            val vdId = model.vdId
            XviewLog.ai("onSyncCloseVideoSSS")
            XviewLog.ki("$TAG onSyncCloseVideo  clientId = $clientId   vdId = $vdId")
            mVideoOperationManager.closeOneVideo(clientId, vdId)
        }
    }

    /**
     * Resets broadcast flags, then closes or re-syncs videos depending on role, notifies the
     * callback with the conference's current mode, and finally clears the sticky event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSyncVideoModeMsg(msg: SyncVideoModeMsg) {
        when (msg.getType()) {
            MessageType.CONF_VIDEO_MODE_CHANGE -> {
                // Switching to any mode other than BROADCAST clears isBroadCast on every device of
                // every client. For example, moving from BROADCAST to SYNC unmarks them all.
                if (Holder.getInstance().getConf().getNewConfDesc().getVideoMode() != VideoModeEnum.BROADCAST) {
                    val clients = Holder.getInstance().getClientList()
                    if (clients != null && clients.isNotEmpty()) {
                        for (client in clients) {
                            val vdList = client.vdList
                            if (vdList == null || vdList.isEmpty()) continue
                            for (device in vdList) {
                                device.isBroadCast = false
                            }
                        }
                    }
                }
                // In free mode nothing is closed or re-sent. Otherwise, when someone else is
                // sharing, or self is neither chair nor sharer, the video count is trimmed with
                // closeNumVideo. Only the chair or the sharer pushes its layout to others.
                if (!ConfStatusManager.getInstance(mContext).isFreeVideoMode) {
                    if (ConfStatusManager.getInstance(mContext).isSharing && !ConfStatusManager.getInstance(mContext).selfIsSharing()) {
                        XviewLog.ai("onNormalMsg -- CONF_VIDEO_MODE_CHANGE = false")
                        XviewLog.ki("$TAG" + "  onSyncVideoModeMsg    " + "ConfStatusManager.getInstance(mContext).isSharing")
                        mVideoOperationManager.closeNumVideo()
                    } else {
                        XviewLog.ai("onNormalMsg -- CONF_VIDEO_MODE_CHANGE = true")
                        if (!ConfStatusManager.getInstance(mContext).selfIsChair && !ConfStatusManager.getInstance(mContext).selfIsSharing()) {
                            XviewLog.ki("$TAG" + "  onSyncVideoModeMsg    " + "!ConfStatusManager.getInstance(mContext).selfIsChair")
                            mVideoOperationManager.closeNumVideo()
                        } else {
                            XviewLog.ki("$TAG" + "  onSyncVideoModeMsg    " + "自己是主持人")
                            val confDesc = Holder.getInstance().getConf().getNewConfDesc()
                            val client = Holder.getInstance().getSelf()
                            if (confDesc.getVideoMode() == VideoModeEnum.SYNC) {
                                XviewLog.ki("$TAG" + "  onSyncVideoModeMsg    " + "自己是主持人 或者 共享人  并且是同步")
                                // In SYNC mode the current view list is sent as a move
                                // instruction, and only when that list is non-empty.
                                val currentRvwList = mVideoOperationManager.getCurrentRvwList()
                                if (currentRvwList != null && currentRvwList.size > 0)
                                    VideoInstructManager.getInstance().syncMoveVdList(currentRvwList)
                            } else if (confDesc.getVideoMode() == VideoModeEnum.BROADCAST) {
                                XviewLog.ki("$TAG" + "  onSyncVideoModeMsg    " + "自己是主持人  或者  共享人  并且是广播")
                                // In BROADCAST mode the existing render for self is reused. If
                                // there is none, the default device is opened, and that open can
                                // yield null.
                                var renderViewWrapper = mVideoOperationManager.getRenderByClientId(client.id)
                                if (renderViewWrapper == null) {
                                    renderViewWrapper = mVideoOperationManager
                                            .openVideoDev(Holder.getInstance().getConf().id, client.id, client.defaultVdId, Holder.getInstance().isSelf(client.id))
                                }
                                // When no render could be obtained, nothing is broadcast.
                                // Otherwise the default device is marked as broadcast before the
                                // open instruction goes out with the render's position.
                                if (renderViewWrapper != null) {
                                    val vd = client.defaultVd
                                    vd?.let { it.isBroadCast = true }
                                    XviewLog.ki("$TAG  同步打开视频   是否是广播 : ${vd?.isBroadCast}")
                                    VideoInstructManager.getInstance().syncOpenVideo(renderViewWrapper.clientId, renderViewWrapper.vdId, renderViewWrapper.pos)
                                }
                            }
                        }
                    }
                }
                // The mode passed on is read again from the conference description after all of
                // the steps above.
                if (null != mCallBack) mCallBack!!.onVideoModeChange(Holder.getInstance().getConf().getNewConfDesc().getVideoMode())
                EventBus.getDefault().removeStickyEvent(msg)
            }
            // This message type only informs the callback of the current mode. It changes no
            // videos and does not remove the sticky event.
            17903618 -> {
                if (null != mCallBack) mCallBack!!.onVideoModeChange(Holder.getInstance().getConf().getNewConfDesc().getVideoMode())
            }
            else ->{}
        }
    }


    /**
     * Wraps the layout mode and its origin for the callback. The sticky event is removed even when
     * no callback is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onVideoGraphModeChange(msg: SyncGraphModeMsg) {
        // graph mode changed
        if (msg.getType() == MessageType.VIDEO_LAYOUT_CHANGE) {
            val mode = msg.mode
            val from = msg.from
            mCallBack?.let {
                it.onVideoGraphModeChange(GraphModifyModeWrap(mode, from))
            }
            EventBus.getDefault().removeStickyEvent(msg)
        }
    }

}
