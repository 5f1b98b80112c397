/*
 * Shows a pop-up action menu for a tapped video device and turns each menu pick into a conference
 * command. showItemOption stores the device and its owning client in fields, then picks one of
 * three SheetDialogs: one for the user's own video, one for the chair acting on others, and one
 * for an ordinary user acting on others. Each sheet is built once, and its labels and item colours
 * are rewritten from the current device, client and conference state every time it is shown. Item
 * clicks go through shared helpers (openOrCloseVd, startOrCancelLive, broadOrCancelVideo) or
 * InstructManager permission calls, and all of them read the vd and client fields. OperateListener
 * is told to re-render after a video or mute change.
 */
package com.kotlin.ui.uiaux

import android.content.Context
import android.view.View
import android.widget.AdapterView
import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.controler.ConditionManager
import com.fenronix.khb.controler.InstructManager
import com.fenronix.khb.entries.Client
import com.fenronix.khb.entries.Conf
import com.fenronix.khb.entries.VideoDevice
import com.fenronix.khb.type.PermissionStatusEnum
import com.fenronix.khb.type.PermissionTypeEnum
import com.fenronix.khb.type.SoundStateEnum
import com.fenronix.khb.type.VideoModeEnum
import com.fenronix.khb.ui.base.VideoController
import com.fenronix.khb.ui.widget.dialog.NormalDialog
import com.fenronix.khb.ui.widget.dialog.SheetDialog
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL
import com.fenronix.khb.utils.T
import com.fenronix.xview.utils.AppDataUtils
import com.fenronix.xview.utils.SPUtil
import com.kotlin.data.VideoOperationManager

/**
 * mOperateListener receives update(true) after a video open/close request and update(false) after
 * the user's own mute toggle.
 */
class ClientItemOperator(private val mContext: Context,
                         private val mOperateListener: OperateListener) {
    /**
     * Resolved from the Holder singleton on first use, then reused for client lookup, self/chair
     * checks and conference data.
     */
    private val mHolder: Holder by lazy {
        Holder.getInstance()
    }
    /**
     * Set by showItemOption from mHolder.getClient for the tapped device's clientId. Menu handlers
     * dereference it with !!, so a menu must only be shown after this has been set.
     */
    var client: Client? = null
        get() = field
        set(value) {
            field = value
        }
    /**
     * vd选择菜单
     */
    private var mChairOtherSheet: SheetDialog? = null
    /**
     * 非主持人模式下，vd点击菜单
     */
    private var mOtherNormalSheet: SheetDialog? = null
    /**
     * Menu for the user's own device with three items: index 0 mute, index 1 video, index 2 live.
     */
    private var mSelfVdSheet: SheetDialog? = null
    /**
     * Confirmation dialog shown when another device is already live. It is built once and reused.
     */
    private var mTipsDialog: NormalDialog? = null
    /**
     * Stays null until setUserControlListener is called. openOrCloseVd does nothing while it is
     * null.
     */
    private var mVideoController: VideoController? = null

    /**
     * The two colours are only passed to upDateText to mark items as usable or not. Clicks on
     * items shown as unusable still reach the handlers, which make their own checks.
     */
    companion object {
        /**
         * 菜单选项可点击
         */
        private var ABLE_COLOR = -0xbb5d01
        /**
         * 菜单选项不可点击
         */
        private var UNABLE_COLOR = -0x7f7f80
    }

    /**
     * The device from the latest showItemOption call. Every menu callback acts on this field, not
     * on the device that was current when the sheet was built.
     */
    private var vd: VideoDevice? = null

    /**
     * Must be called before video open/close or broadcast actions are used.
     */
    fun setUserControlListener(controller: VideoController) {
        mVideoController = controller
    }

    /**
     * 点击ItemView弹出对话框进行视频操作
     *
     */
    fun showItemOption(vd: VideoDevice?) {
        // A null device returns before client or vd change, so the previous target stays in place.
        if (vd == null) return

        val cid = vd.clientId
        this.client = mHolder.getClient(cid)

        this.vd = vd
        //判断视频是否是自己的视频
        if (mHolder.isSelf(cid)) {
            // The self check comes first, so the user's own video always gets the self menu, even
            // when the user is chair. For an ordinary user, vdIsRemoteControl shows a toast and
            // returns true in BROADCAST or SYNC mode, so no menu appears then.
            showSelfSheet()
        } else if (mHolder.selfIsChair()) {
            //判断自己是否是主持人
            onSelfChairShowOther()
        } else if (!vdIsRemoteControl()) {
            //自己为普通用户其他用户的视频
            selfNormalShowOther()
        }
    }

    /**
     * 非主持人状态下其他用户
     */
    private fun selfNormalShowOther() {
        // Built with a single placeholder label. The label is rewritten below on every show, so
        // that one item toggles between open and close.
        if (mOtherNormalSheet == null) {
            val ss = arrayOf(mContext.getString(R.string.open_video))
            mOtherNormalSheet = SheetDialog(mContext, ss,null)
            mOtherNormalSheet!!.widthScale(0.5f)
            mOtherNormalSheet!!.heightScale(0.0f)
            mOtherNormalSheet!!.setOnOperItemClickL(object : com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL {
                                                        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                                            // The sheet is dismissed before acting, so a toast
                                                            // or follow-up dialog from the action is not hidden
                                                            // behind it.
                                                            mOtherNormalSheet!!.dismiss()
                                                            if (position == 0) {
                                                                openOrCloseVd()
                                                            }
                                                        }

                                                    })
        }

        //如果vd是disable，直接return
        if (vd!!.isDisable) {
            // The disabled check runs after the sheet exists but before it is shown, so a disabled
            // camera only produces the toast.
            T.showShort(mContext, mContext.getString(R.string.camera_disable))
            return
        }
        if (vd!!.isOpened) {
            mOtherNormalSheet!!.updateText(mContext.getString(R.string.close_video), 0)
        } else {
            mOtherNormalSheet!!.updateText(mContext.getString(R.string.open_video), 0)
        }
        mOtherNormalSheet!!.isTitleShow(false).show()
    }

    /**
     * 主持人模式下，点击item，跳出菜单
     */
    private fun onSelfChairShowOther() {
        // If the chair cannot act right now, a toast is shown and no menu opens.
        if (!ConditionManager.canCompereWield()) {
            T.showShort(mContext, mContext.getString(R.string.following_share_man))
            return
        }

        if (mChairOtherSheet == null) {
            // The order of this array fixes positions 0–6. Those positions are used by the when in
            // the click handler and by every updateText/upDateText index below, so all of them
            // must change together.
            val ss = arrayOf(mContext.getString(R.string.allow_share),
                    mContext.getString(R.string.allow_speak),
                    mContext.getString(R.string.open_video),
                    mContext.getString(R.string.select_video_live),
                    mContext.getString(R.string.select_video_broadcast),
                    mContext.getString(R.string.enable_to_presenter),
                    mContext.getString(R.string.remove))

            mChairOtherSheet = SheetDialog(mContext, ss,null)
            mChairOtherSheet!!.widthScale(0.5f)
            mChairOtherSheet!!.heightScale(0.8f)
            mChairOtherSheet!!.setOnOperItemClickL(object : com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mChairOtherSheet!!.dismiss()
                    // Chair status is checked again at click time, because it can be lost while
                    // the sheet is open.
                    if (!mHolder.selfIsChair()) {
                        //被抢 or 失去主持权限
                        T.showShort(mContext, mContext.getString(R.string.you_lose_presenter))
                    } else {
                        when (position) {
                            0 //共享
                            -> InstructManager.grantPermission(client!!.id, PermissionTypeEnum.PERMISSION_TYPE_CONTROL, PermissionStatusEnum.GRANTED)
                            // Speak works as a toggle. Example: a client whose soundState is
                            // OPENED is sent status NORMAL, which withdraws the grant. Any other
                            // state is sent GRANTED.
                            1 -> //音频发言权限
                                if (client!!.soundState === SoundStateEnum.OPENED) {
                                    InstructManager.grantPermission(client!!.id, PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.NORMAL)
                                } else {
                                    InstructManager.grantPermission(client!!.id, PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.GRANTED)
                                }
                            2 -> {
                                openOrCloseVd()
                                return
                            }
                            3 -> //开启或者关闭直播
                                startOrCancelLive(vd!!)
                            4 -> //开启或者取消广播
                                broadOrCancelVideo(vd!!)
                            5 -> //主持权限
                                InstructManager.grantPermission(client!!.id, PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.GRANTED)
                            6 -> {
                                //踢人
                                InstructManager.kickClient(client!!.id)
                            }
                            else -> {
                            }
                        }
                    }
                }
            })
        }
        // Labels are refreshed on every show, because the sheet instance persists between taps
        // while sharing, sound and live state change.
        if (mHolder.isSharing(client!!.id)) {
            mChairOtherSheet!!.updateText(mContext.getString(R.string.stop_share), 0)
        } else {
            mChairOtherSheet!!.updateText(mContext.getString(R.string.allow_share), 0)
        }

        if (client!!.soundState === SoundStateEnum.OPENED) {
            mChairOtherSheet!!.updateText(mContext.getString(R.string.stop_speak), 1)
        } else {
            mChairOtherSheet!!.updateText(mContext.getString(R.string.allow_speak), 1)
        }

        // The device counts as live only when its id equals Holder's currentLiveVdId. Item 3 then
        // offers close_live.
        if (vd!!.id == Holder.getInstance().currentLiveVdId) { //关闭直播
            mChairOtherSheet!!.updateText(mContext.getString(R.string.close_live), 3)
        } else { //开启直播
            mChairOtherSheet!!.updateText(mContext.getString(R.string.select_video_to_live), 3)
        }

        //video的状态
        if (vd!!.isDisable) {
            //close video disable
            mChairOtherSheet!!.upDateText(UNABLE_COLOR, 2)
            mChairOtherSheet!!.updateText(mContext.getString(R.string.open_video), 2)
            //live video disable
            mChairOtherSheet!!.upDateText(UNABLE_COLOR, 3)
            //广播
            mChairOtherSheet!!.upDateText(UNABLE_COLOR, 4)
        } else {
            //显示为可操作
            mChairOtherSheet!!.upDateText(ABLE_COLOR, 2)
            // These colours are provisional. The opened/disabled block below writes items 3 and 4
            // again.
            mChairOtherSheet!!.upDateText(ABLE_COLOR, 3)
            mChairOtherSheet!!.upDateText(ABLE_COLOR, 4)

            if (vd!!.isOpened) {//close video opened
                mChairOtherSheet!!.updateText(mContext.getString(R.string.close_video), 2)
            } else { //open video not opened
                mChairOtherSheet!!.updateText(mContext.getString(R.string.open_video), 2)
            }

        }


        // This runs after the disabled block and sets the colours of items 3 and 4, so they are
        // usable only when the device is opened and not disabled.
        if (vd!!.isOpened && !vd!!.isDisable) {
            mChairOtherSheet!!.updateText(mContext.getString(R.string.close_video), 2)
            //live video opened
            mChairOtherSheet!!.upDateText(ABLE_COLOR, 3)
            //广播
            mChairOtherSheet!!.upDateText(ABLE_COLOR, 4)
        } else { //  非打开状态供查看或其它
            // This branch also runs for a disabled device, so item 2 reads open_video in that case
            // too.
            mChairOtherSheet!!.updateText(mContext.getString(R.string.open_video), 2)
            //live video not opened
            mChairOtherSheet!!.upDateText(UNABLE_COLOR, 3)
            //广播
            mChairOtherSheet!!.upDateText(UNABLE_COLOR, 4)
        }


        //broadCast video
        if (vd!!.isBroadCast) {//cancel broad
            // The label comes from the device's local isBroadCast flag, which broadOrCancelVideo
            // flips after each request.
            mChairOtherSheet!!.updateText(mContext.getString(R.string.close_this_broadcast), 4)
        } else {
            mChairOtherSheet!!.updateText(mContext.getString(R.string.select_video_broadcast), 4)
        }

        //当前的视频模式为广播时
        if (vd!!.isOpened && !vd!!.isDisable && Holder.getInstance().getConf().getConfDesc().getVideoMode() === VideoModeEnum.BROADCAST) {
            // This is the last colour write for item 4, so it overrides both blocks above.
            // Example: an opened, enabled device ends up usable from the block above, but in a
            // non-BROADCAST conference mode item 4 is turned unusable here.
            mChairOtherSheet!!.upDateText(ABLE_COLOR, 4)
        } else {
            mChairOtherSheet!!.upDateText(UNABLE_COLOR, 4)
        }

        mChairOtherSheet!!.isTitleShow(false).show()
    }


    /**
     * 开启直播或者关闭直播
     */
    private fun startOrCancelLive(vd: VideoDevice) {
        val conf: Conf
        // There are three outcomes: the same device is live, so live stops; another device is
        // live, so a confirmation is shown; nothing is live, so this device starts live if its
        // video is open.
        if (vd.id == Holder.getInstance().currentLiveVdId) {
            InstructManager.stopLiveVd()
        } else {
            val isReading = Holder.getInstance().isCurrentLiving
            if (isReading) {
                // The dialog's confirm button only stops the current live stream. The user must
                // pick this item again to start live on this device.
                showLiveTipDialog()
            } else {
                //如果视频没有开启，提示用户先打开视频
                if (!vd.isOpened) {
                    T.showShort(mContext, mContext.getString(R.string.please_open_video))
                    return
                }
                // The stored live-resolution preference is mapped to a pair. Its first and second
                // values become the last two liveVd arguments.
                val resolutionFromType = AppDataUtils.getResolutionFromType(SPUtil.getLiveResolution(mContext.applicationContext))
                val clientId = vd.getClientId()
                conf = Holder.getInstance().getConf()
                val confId = conf.getId()
                val id = vd.getId()
                InstructManager.liveVd(mContext, clientId, confId, id, resolutionFromType.first, resolutionFromType.second)
            }
        }
    }

    private fun showLiveTipDialog() {
        // The dialog is configured once. The first button only dismisses, while the second
        // dismisses and stops the current live stream.
        if (mTipsDialog == null) {
            mTipsDialog = NormalDialog(mContext)
            mTipsDialog!!.content(mContext.getString(R.string.is_stop_current_live)).style(1)
                    .titleTextSize(20f).title(mContext.getString(R.string.tip))
                    .widthScale(0.5f)
                    .heightScale(0.5f)
            mTipsDialog!!.setOnBtnClickL(object : OnBtnClickL {
                override fun onBtnClick() {
                    mTipsDialog!!.dismiss()
                }
            }, object : OnBtnClickL {
                override fun onBtnClick() {
                    mTipsDialog!!.dismiss()
                    InstructManager.stopLiveVd()
                }
            })

            mTipsDialog!!.titleTextColor(mContext.resources.getColor(R.color.dialog_title_color))
            mTipsDialog!!.btnTextColor(mContext.resources.getColor(R.color.dialog_left_btn_color), mContext.resources.getColor(R.color.dialog_right_btn_color))
        }
        mTipsDialog!!.show()
    }

    /**
     * 取消广播或者广播视频
     */
    private fun broadOrCancelVideo(vd: VideoDevice) {

        //当前的视频是否可操作，若不可操作，提示用户
        if (vd!!.isDisable) {
            // A disabled device gets a toast and no request is sent.
            T.showShort(mContext, mContext.getString(R.string.video_device_disable))
            return
        }

        if (vd.isOpened) {
            val desc = Holder.getInstance().getConf().getConfDesc()
            //当前的视频模式为广播时
            if (desc.getVideoMode() === VideoModeEnum.BROADCAST) {
                if (vd!!.isBroadCast) {//cancel broad
                    mVideoController!!.cancelCastVideo(vd!!.clientId, vd!!.id)
                    // The local flag is flipped right after the controller call, so the next show
                    // of the chair menu labels item 4 as the opposite action.
                    vd.isBroadCast = false
                } else {
                    mVideoController!!.broadCastVideo(vd!!.clientId, vd!!.id)
                    vd.isBroadCast = true
                }
            }
        } else {
            T.showShort(mContext, mContext.getString(R.string.please_open_video))
        }
    }

    /**
     * 显示操作自己的菜单
     */
    private fun showSelfSheet() {
        // Built once. Labels and the live item's colour are rewritten below on every show.
        if (mSelfVdSheet == null) {
            val ss = arrayOf(mContext.getString(R.string.keep_slience),
                    mContext.getString(R.string.open_video),
                    mContext.getString(R.string.select_video_live))
            mSelfVdSheet = SheetDialog(mContext, ss,null)
            mSelfVdSheet!!.widthScale(0.5f)
            mSelfVdSheet!!.heightScale(0.0f)
            mSelfVdSheet!!.setOnOperItemClickL(object : OnSheetItemClickL {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mSelfVdSheet!!.dismiss()
                    when (position) {
                        // Mute toggles on the soundState. OPENED leads to muting, releasing speak
                        // permission and setting NORMAL. Any other state leads to unmuting,
                        // applying for speak and setting OPENED. The listener then re-renders
                        // without a full refresh.
                        0 -> { //静音或解除静音
                            if (client!!.soundState === SoundStateEnum.OPENED) {
                                client!!.setMute(true)
                                InstructManager.releasePermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK)
                                client!!.setSoundState(SoundStateEnum.NORMAL)
                            } else {
                                client!!.setMute(false)
                                InstructManager.applyPermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK)
                                client!!.setSoundState(SoundStateEnum.OPENED)
                            }
                            //渲染
                            mOperateListener?.update(false)
                        }
                        1 -> {
                            // The chair can always toggle its own video. A non-chair can do so
                            // only when vdIsRemoteControl returns false. Because of
                            // short-circuiting, the chair never sees that method's mode toast.
                            if (mHolder.selfIsChair() || !vdIsRemoteControl())
                                openOrCloseVd()
                            return
                        }
                        2 -> {
                            // Only the chair may start or stop live. Others get a toast, whatever
                            // colour the item shows.
                            if (mHolder.selfIsChair()) {
                                startOrCancelLive(vd!!)
                            } else {
                                T.showShort(mContext, R.string.only_presenter_can_live_video)
                            }
                        }
                    }

                }
            })
        }
        // Only NORMAL offers relieve_slience. Every other sound state offers keep_slience.
        if (client!!.soundState === SoundStateEnum.NORMAL) {
            mSelfVdSheet!!.updateText(mContext.getString(R.string.relieve_slience), 0)
        } else {
            mSelfVdSheet!!.updateText(mContext.getString(R.string.keep_slience), 0)
        }

        if (vd!!.isOpened) {
            mSelfVdSheet!!.updateText(mContext.getString(R.string.close_video), 1)
        } else {
            mSelfVdSheet!!.updateText(mContext.getString(R.string.open_video), 1)
        }

        if (vd!!.id == Holder.getInstance().currentLiveVdId) {
            mSelfVdSheet!!.updateText(mContext.getString(R.string.close_live), 2)
        } else {
            mSelfVdSheet!!.updateText(mContext.getString(R.string.select_video_live), 2)
        }


        //视频直播，选择视频直播，主持人可操作，非主持人不可操作
        if (mHolder.selfIsChair()) mSelfVdSheet!!.upDateText(ABLE_COLOR, 2) else mSelfVdSheet!!.upDateText(UNABLE_COLOR, 2)


        mSelfVdSheet!!.isTitleShow(false).show()
    }

    /**
     * 打开或者关闭
     */
    private fun openOrCloseVd() {
        // Returns silently until setUserControlListener has run, even though the open/close itself
        // goes through VideoOperationManager and not through the controller.
        if (mVideoController == null) return
        if (vd!!.isDisable) {
            T.showShort(mContext, mContext.getString(R.string.user_camera_disable))
            return
        }

        // Opening passes the conference id, owner client id, device id and whether the device
        // belongs to the user, because the request differs for the user's own camera.
        if (vd!!.isOpened) {
            VideoOperationManager.getInstance(mContext).closeOneVideo(vd!!.clientId, vd!!.id)
        } else {
            VideoOperationManager.getInstance(mContext).openVideoDev(
                    mHolder.getConf()!!.id, vd!!.clientId,
                    vd!!.id, mHolder.isSelf(vd!!.clientId))
        }
        // The listener is told to refresh everything right after the request is issued, without
        // waiting for a result.
        mOperateListener?.update(true)
    }


    /**
     * 判断vd是否设置为远程遥控
     */
    private fun vdIsRemoteControl(): Boolean {

        // Besides returning the result, this shows a toast for BROADCAST and SYNC. Callers
        // therefore trigger that toast whenever they call it.
        val desc = mHolder.getConf().confDesc
        val modeEnum = desc.videoMode
        // A null video mode counts as not remote-controlled, so the method returns false.
        if (modeEnum != null) {
            when (modeEnum) {
                VideoModeEnum.BROADCAST -> {
                    T.showShort(mContext, mContext.getString(R.string.broadCast_operator_vd_tips))
                    return true
                }
                VideoModeEnum.SYNC -> {
                    T.showShort(mContext, mContext.getString(R.string.sync_operator_video_tips))
                    return true
                }
                else -> {}
            }

        }

        return false
    }

    /**
     * Callback to the owner of the device list. The all argument is true after video changes and
     * false after the user's own mute toggle.
     */
    interface OperateListener {
        fun update(all: Boolean)
    }
}
