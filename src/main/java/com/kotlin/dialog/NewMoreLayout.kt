/*
 * Builds a bottom "more" panel for a meeting screen that gathers meeting controls: video encode
 * resolution, meeting recording, dual-stream recording, applying for chair, live streaming,
 * attendee view mode, speak and share locks, plus meeting-lock and waiting-room rows that are
 * shown disabled. onCreateView inflates the layout, initView binds the rows with this class as
 * their click listener, and onClick opens a secondary sheet or dialog for the tapped row, usually
 * dismissing this panel. Chair role, sharing state and video mode are read from the Holder
 * singleton each time the panel is shown, and choices go out through InstructManager and
 * InnerMsgManager. Recording state is kept locally in recordState and reported through a listener.
 * show registers the panel with EventBus and dismiss unregisters it, so chair gained or lost
 * messages reach it only while it is registered.
 */
package com.kotlin.dialog

import android.content.Context
import android.graphics.Color
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.controler.InnerMsgManager
import com.fenronix.khb.controler.InstructManager
import com.fenronix.khb.msg.NormalMsg
import com.fenronix.khb.type.GraphModeEnum
import com.fenronix.khb.type.MessageType
import com.fenronix.khb.type.VideoModeEnum
import com.fenronix.khb.ui.host.more.MeetingRecodDialoig
import com.fenronix.khb.ui.host.more.SpeakAndShareLockDialog
import com.fenronix.khb.ui.widget.SwitchView
import com.fenronix.khb.ui.widget.dialog.PwdDialog
import com.fenronix.khb.ui.widget.dialog.SheetDialog
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL
import com.fenronix.khb.utils.T
import com.fenronix.xview.utils.AppDataUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself as the type parameter of BottomBaseDialog and acts as the one click listener for
 * every row bound in initView, with onClick dispatching on the view id.
 */
class NewMoreLayout(context: Context) : BottomBaseDialog<NewMoreLayout>(context), View.OnClickListener {
    private var mId_video_code_style: LinearLayout? = null
    private var mId_tv_video_code_mode: TextView? = null
    private var mId_start_tc_ly: LinearLayout? = null
    private var mViewStartTc: View? = null
    private var mId_meeting_living: LinearLayout? = null
    private var mId_tv_meeting_living: TextView? = null
    private var mVideo_mode_m_ly: LinearLayout? = null
    private var mTv_video_mode: TextView? = null
    private var mVideo_mode_m_tv: TextView? = null
    private var mId_lock_speak: LinearLayout? = null
    private var mId_tv_speak_lock: TextView? = null
    private var mId_lock_share: LinearLayout? = null
    private var mId_tv_share_lock: TextView? = null
    private var mId_lock: SwitchView? = null
    private var mId_user_enter_wait: LinearLayout? = null
    private var mId_tv_enter_wait: TextView? = null
    private var mId_sv_user_enter_wait: SwitchView? = null
    /**
     * Live-streaming indicator; updateChairStateView toggles it from the current live media id.
     */
    private var id_tv_living: View? = null
    private var mId_lock_ly: LinearLayout? = null
    private var mId_tv_meeting_lock: TextView? = null

    /**
     * Both flags are overwritten from Holder on every updateChairStateView call, so a value set
     * from outside lasts only until the next refresh.
     */
    var isMeetingChair: Boolean = false
    var isMeetingShare: Boolean = false
    private var mId_close: TextView? = null
    /**
     * Created on the first setAttendeeView call and reused afterwards; its items are replaced
     * before each show.
     */
    private var mAttendeeViewDialog: SheetDialog? = null
    private var mSpeakLockDialog: SpeakAndShareLockDialog? = null
    private var mShareLockDialog: SpeakAndShareLockDialog? = null
    private var mPwdDialog: PwdDialog? = null
    private var mDialogLiving: DialogLiving? = null
    private var mApply_master_ly: LinearLayout? = null
    private var mViewApplyChair: View? = null
    private var mClickCount = 0
    private var timestamp: Long = 0
    /**
     * Assigned in onCreateView; updateChairStateView and the two sheet builders dereference it
     * with !!, so they need the view to have been created first.
     */
    private var mHolder: Holder? = null
    private var mId_meeting_record: LinearLayout? = null
    private var mTv_record_state: TextView? = null
    private var mIv_pause_record: ImageView? = null
    private var mIv_stop_record: ImageView? = null
    /**
     * 会议录制状态：1001 未录制，1002 录制中，1003 录制暂停
     */
    var recordState = 1001

    /**
     * Dereferenced with !! when the dual-stream row is tapped, so it must be set before that tap.
     */
    private var listener: OnStartMultiMeetingClickListener? = null
    /**
     * Dereferenced with !! in the pause and stop branches of onClick, so it must be set before
     * those clicks arrive.
     */
    private var stateListener: OnMeetingRecordStateChangedListener? = null
    /**
     * Holds the label last picked in the attendee view sheet; the same text is written to the
     * video mode row.
     */
    private var mCurrentVideoModeStr = ""
    /**
     * 观众视图方式
     */
    internal var mVideoModeStr: Array<String>? = null

    fun setOnStartMultiMeetingClickListener(listener: OnStartMultiMeetingClickListener) {
        this.listener = listener
    }

    /**
     * 开始双流会议录制的接口
     */
    interface OnStartMultiMeetingClickListener {
        /**
         * 显示双流会议录制dialog
         */
        fun showMultiMeetingDialog()
    }

    /**
     * 会议录制的接口
     */
    interface OnMeetingRecordStateChangedListener {
        /**
         * 会议录制状态改变
         */
        fun meetRecordStateChanged(recordState: Int)
    }

    /**
     * One recording dialog instance is created on the first recording start and then reused for
     * later starts.
     */
    private val mDialogConfTextRecord: DialogConfTextRecord by lazy { DialogConfTextRecord() }

    override fun onCreateView(): View {
        // Must be assigned before show runs updateChairStateView, which dereferences it with !!.
        mHolder = Holder.getInstance()
        val mRootView = LayoutInflater.from(context).inflate(R.layout.layout_new_more_khb, null)
        widthScale(0.5f)
        heightScale(0.9f)
        initView(mRootView)
        // Returning true consumes every touch that reaches the root view, so it is not passed on
        // to a parent.
        mRootView.setOnTouchListener { _, _ -> true }
        return mRootView
    }

    private fun initView(mRootView: View) {
        mId_video_code_style = mRootView.findViewById(R.id.id_video_code_style)
        mId_tv_video_code_mode = mRootView.findViewById(R.id.id_tv_video_code_mode)
        // The label starts at the Auto string whatever the conference's current resolution is;
        // only a pick in selectRate changes it.
        mId_tv_video_code_mode!!.text = getContext().getString(R.string.auto)
        mId_video_code_style!!.setOnClickListener(this)
        mId_meeting_record = mRootView.findViewById(R.id.id_meeting_record)
        mTv_record_state = mRootView.findViewById(R.id.tv_record_state)
        mIv_pause_record = mRootView.findViewById(R.id.iv_pause_record)
        mIv_stop_record = mRootView.findViewById(R.id.iv_stop_record)
        mId_meeting_record!!.setOnClickListener(this)
        // The row starts enabled and both record icons disabled; updateMeetingRecordUI then
        // adjusts them from recordState, so it has to run after these views are found.
        mId_meeting_record!!.isEnabled = true
        mIv_pause_record!!.isEnabled = false
        mIv_stop_record!!.isEnabled = false
        updateMeetingRecordUI()
        mId_start_tc_ly = mRootView.findViewById(R.id.id_start_tc_ly)
        mViewStartTc = mRootView.findViewById(R.id.view_start_tc)
        // The dual-stream row and its divider are shown only when the translate switch in
        // AppDataUtils is on; the click listener is bound either way.
        if (AppDataUtils.SWITCH_TRANSLATE) {
            mId_start_tc_ly!!.visibility = View.VISIBLE
            mViewStartTc!!.visibility = View.VISIBLE
        } else {
            mId_start_tc_ly!!.visibility = View.GONE
            mViewStartTc!!.visibility = View.GONE
        }
        mId_start_tc_ly!!.setOnClickListener(this)
        mApply_master_ly = mRootView.findViewById(R.id.apply_master_ly)
        mViewApplyChair = mRootView.findViewById(R.id.view_apply_chair)
        mApply_master_ly!!.setOnClickListener(this)
        mId_meeting_living = mRootView.findViewById(R.id.id_meeting_living)
        id_tv_living = mRootView.findViewById(R.id.id_tv_living)
        mId_meeting_living!!.setOnClickListener(this)
        mId_tv_meeting_living = mRootView.findViewById(R.id.id_tv_meeting_living)
        mVideo_mode_m_ly = mRootView.findViewById(R.id.video_mode_m_ly)
        mVideo_mode_m_ly!!.setOnClickListener(this)
        mTv_video_mode = mRootView.findViewById(R.id.tv_video_mode)
        mVideo_mode_m_tv = mRootView.findViewById(R.id.video_mode_m_tv)
        mVideo_mode_m_tv!!.text = getContext().getString(R.string.same_with_free)
        mId_lock_speak = mRootView.findViewById(R.id.id_lock_speak)
        mId_lock_speak!!.setOnClickListener(this)
        mId_tv_speak_lock = mRootView.findViewById(R.id.id_tv_speak_lock)
        mId_lock_share = mRootView.findViewById(R.id.id_lock_share)
        mId_lock_share!!.setOnClickListener(this)
        mId_tv_share_lock = mRootView.findViewById(R.id.id_tv_share_lock)
        mId_lock_ly = mRootView.findViewById(R.id.id_lock_ly)
        mId_lock_ly!!.setOnClickListener(this)
        mId_tv_meeting_lock = mRootView.findViewById(R.id.id_tv_meeting_lock)
        mId_lock = mRootView.findViewById(R.id.id_lock)
        mId_user_enter_wait = mRootView.findViewById(R.id.id_user_enter_wait)
        mId_user_enter_wait!!.setOnClickListener(this)
        mId_tv_enter_wait = mRootView.findViewById(R.id.id_tv_enter_wait)
        mId_sv_user_enter_wait = mRootView.findViewById(R.id.id_sv_user_enter_wait)
        mId_close = mRootView.findViewById(R.id.id_close)
        mId_close!!.setOnClickListener(this)
        //代码设置等待室会议锁状态
        mId_tv_meeting_lock!!.setTextColor(context.getResources().getColor(R.color.color_new_more_dialog_text))
        mId_tv_enter_wait!!.setTextColor(context.getResources().getColor(R.color.color_new_more_dialog_text))
        // Both rows are disabled and their switches locked here, and their onClick branch is
        // empty, so taps on them do nothing.
        mId_lock_ly!!.isEnabled = false
        mId_lock!!.setCanSwitch(false)
        mId_user_enter_wait!!.isEnabled = false
        mId_sv_user_enter_wait!!.setCanSwitch(false)
    }

    /**
     * 按会议录制状态更新录制选项显示
     */
    fun updateMeetingRecordUI() {
        // Example: recordState 1003 shows the paused text, swaps the pause icon for the start icon
        // and disables the row, so tapping the row does not start a second recording.
        when (recordState) {
            // Idle: the state text and pause icon are hidden, and the stop icon turns into an
            // arrow that leads to starting a recording.
            1001 -> {
                mTv_record_state!!.visibility = View.GONE
                mIv_pause_record!!.visibility = View.GONE
                mIv_stop_record!!.setImageResource(R.mipmap.icon_right_arrow)
                mId_meeting_record!!.isEnabled = true
            }
            1002 -> {
                mTv_record_state!!.visibility = View.VISIBLE
                mTv_record_state!!.text = context.getString(R.string.record_state_on)
                mIv_pause_record!!.visibility = View.VISIBLE
                mIv_pause_record!!.setImageResource(R.drawable.icon_pause_record)
                mIv_stop_record!!.setImageResource(R.drawable.icon_stop_record)
                mId_meeting_record!!.isEnabled = false
            }
            1003 -> {
                mTv_record_state!!.visibility = View.VISIBLE
                mTv_record_state!!.text = context.getString(R.string.record_state_pause)
                mIv_pause_record!!.visibility = View.VISIBLE
                mIv_pause_record!!.setImageResource(R.drawable.icon_start_record)
                mIv_stop_record!!.setImageResource(R.drawable.icon_stop_record)
                mId_meeting_record!!.isEnabled = false
            }
        }
    }

    /**
     * 更新主持人操作状态的ui（应用主持人）
     */
    fun updateChairStateView() {

        if (id_tv_living != null) {
            val currentLiveMediaId = Holder.getInstance().getCurrentLiveMediaId()
            // The indicator is visible only when Holder reports a non-empty live media id;
            // INVISIBLE keeps its space so the row does not shift.
            if (TextUtils.isEmpty(currentLiveMediaId)) {
                id_tv_living!!.visibility = View.INVISIBLE
            } else {
                id_tv_living!!.visibility = View.VISIBLE
            }
        }
        isMeetingChair = mHolder!!.selfIsChair()
        //是否为共享用户
        isMeetingShare = mHolder!!.selfIsSharing()
        // A chair gets the video mode, speak lock and share lock rows enabled in the normal text
        // colour, and the apply-for-chair row is hidden; anyone else sees the rows dimmed and
        // disabled and can apply for chair.
        if (isMeetingChair) {
            mApply_master_ly!!.visibility = View.GONE
            mTv_video_mode!!.setTextColor(context.resources.getColor(R.color.text_color_black))
            mId_tv_speak_lock!!.setTextColor(context.resources.getColor(R.color.text_color_black))
            mId_tv_share_lock!!.setTextColor(context.resources.getColor(R.color.text_color_black))
            mVideo_mode_m_ly!!.isEnabled = true
            mId_lock_speak!!.isEnabled = true
            mId_lock_share!!.isEnabled = true

        } else {
            mApply_master_ly!!.visibility = View.VISIBLE
            mTv_video_mode!!.setTextColor(context.resources.getColor(R.color.color_new_more_dialog_text))
            mId_tv_speak_lock!!.setTextColor(context.resources.getColor(R.color.color_new_more_dialog_text))
            mId_tv_share_lock!!.setTextColor(context.resources.getColor(R.color.color_new_more_dialog_text))
            mVideo_mode_m_ly!!.isEnabled = false
            mId_lock_speak!!.isEnabled = false
            mId_lock_share!!.isEnabled = false

        }
        // Sharing overrides the chair check for the video mode row only, so a non-chair sharer can
        // still change the attendee view while the lock rows stay disabled.
        if (isMeetingShare!!) {
            mTv_video_mode!!.setTextColor(context.resources.getColor(R.color.text_color_black))
            mVideo_mode_m_ly!!.isEnabled = true
        }
    }

    /**
     * 观众视图 dialog 点击选项
     *
     * @param pos 选择的观众视图选项
     */
    private fun selectVideoMode(pos: Int) {
        var vme = VideoModeEnum.FREE
        val modifyConfDescSignal = Holder.getInstance().getModifyConfDescSignal()
        val conf = Holder.getInstance().getConf()
        val confDesc = conf.getConfDesc()
        // Positions follow the non-sharing list: 0 syncs graph and video with the chair, 1
        // broadcasts, 2 is free, 3 is free with a lecturer layout, and 4 is free with a gallery
        // layout. In the three-item sharing list only positions 0 to 2 can arrive.
        when (pos) {
            0 -> {
                InstructManager.setGraphAndVideoSync()
                // Sync is sent on its own, so this case returns before the conference description
                // change is sent below.
                return
            }
            1 -> {
                InstructManager.modifyVideoMode(VideoModeEnum.BROADCAST, modifyConfDescSignal)
                InstructManager.modifyGraph(false, modifyConfDescSignal)
            }
            2 -> {
                InstructManager.modifyVideoMode(VideoModeEnum.FREE, modifyConfDescSignal)
                InstructManager.modifyGraph(false, modifyConfDescSignal)
            }
            3 -> {
                InstructManager.modifyVideoMode(VideoModeEnum.FREE, modifyConfDescSignal)
                InstructManager.modifyGraph(false, modifyConfDescSignal)
                // Example for position 3: slot 1 of the current layout is set to LECTURER, the
                // layout number is sent as a string, and the lecturer sync mode is broadcast with
                // a second argument of 0.
                confDesc.setIndexLayout(confDesc.getLayout(), 1, GraphModeEnum.LECTURER.asInt())
                InstructManager.modifyGraphLayout("" + confDesc.getLayout(), modifyConfDescSignal)
                InnerMsgManager.sendGraphSyncMode(GraphModeEnum.LECTURER, 0)
            }
            4 -> {
                InstructManager.modifyVideoMode(VideoModeEnum.FREE, modifyConfDescSignal)
                InstructManager.modifyGraph(false, modifyConfDescSignal)
                confDesc.setIndexLayout(confDesc.getLayout(), 1, GraphModeEnum.GALLERY.asInt())
                InstructManager.modifyGraphLayout("" + confDesc.getLayout(), modifyConfDescSignal)
                InnerMsgManager.sendGraphSyncMode(GraphModeEnum.GALLERY, 0)
            }
            else -> {
            }
        }
        // The modify calls above fill modifyConfDescSignal, and this sends them as one conference
        // description change; an unknown position sends it without any added change.
        InstructManager.sendConfDescModify(modifyConfDescSignal)
    }


    /**
     * 显示直播Dialog
     */
    private fun showDialogLive() {
        // Created on first use and reused, so the live dialog keeps its state between openings.
        if (mDialogLiving == null) {
            mDialogLiving = DialogLiving(context)
        }
        mDialogLiving!!.show()
    }

    private var mRateDialog: SheetDialog? = null

    fun setOnMeetingRecordStateChangedListener(listenerr: OnMeetingRecordStateChangedListener) {
        stateListener = listenerr
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.id_meeting_record -> {
                //开启会议录播
                startMeetingRecord()
            }
            R.id.id_video_code_style -> {
                //开启视频编码
                selectRate()
                // The rate sheet is a dialog of its own, so dismissing this panel right after
                // showing it leaves the sheet visible.
                dismiss()
            }

            R.id.id_start_tc_ly -> {
                //开启双流会议录制
                startMultiMeeting()
            }
            R.id.apply_master_ly -> {
                //申请主持人
                applyMaster()
            }
            R.id.id_meeting_living -> {
                //开启直播，只有主持人可开启直播
                if (Holder.getInstance().selfIsChair()) {
                    showDialogLive()
                    dismiss()
                } else {
                    showPwdDialog()
                }
            }
            R.id.video_mode_m_ly -> {
                //设置观众视图模式
                setAttendeeView()
            }
            R.id.id_lock_speak -> {
                //发言锁
                openSpeakLock()
            }
            R.id.id_lock_share -> {
                //共享锁
                openShareLock()
            }
            R.id.id_lock_ly, R.id.id_user_enter_wait -> {
            }
            R.id.id_close -> {
                dismiss()
            }
            R.id.iv_pause_record -> {            //暂停和恢复录制
                // Toggles between recording and paused; in the idle state recordState stays the
                // same, yet the listener is still called and the panel dismissed.
                if (recordState == 1002) {
                    // 正在录播点击暂停
                    recordState = 1003
                } else if (recordState == 1003) {
                    // 录播暂停点击恢复
                    recordState = 1002
                }
                updateMeetingRecordUI()
                stateListener!!.meetRecordStateChanged(recordState)
                dismiss()
            }
            R.id.iv_stop_record -> {    //停止录制 停止后回初始状态
                // An active or paused recording returns to idle and reports it; when idle, the
                // same icon shows an arrow and starts a new recording instead.
                if (recordState == 1002 || recordState == 1003) {
                    recordState = 1001
                    updateMeetingRecordUI()
                    stateListener!!.meetRecordStateChanged(recordState)
                    dismiss()
                    mMeetingRecodDialoig = null
                } else if (recordState == 1001) {
                    //开启录播
                    updateMeetingRecordUI()
                    startMeetingRecord()
                }
            }
        }
    }

    private var mMeetingRecodDialoig: MeetingRecodDialoig? = null

    /**
     * 开始会议录制
     */
    private fun startMeetingRecord() {
        // The recording dialog is shown only when the context is an AppCompatActivity, using the
        // class name as its tag; the panel is dismissed either way.
        if (context is AppCompatActivity) {
            mDialogConfTextRecord.show(
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction(),
                    javaClass.toString())
        }
        dismiss()
    }

    /**
     * 开始双流会议录制
     */
    private fun startMultiMeeting() {
        // Leaves the dual-stream dialog to the registered listener and then closes this panel.
        listener!!.showMultiMeetingDialog()
        dismiss()
    }

    /**
     * 应用主持人
     */
    private fun applyMaster() {
        showPwdDialog()
    }

    /**
     * 设置观众视图方式
     *
     */
    inner class AttendeeViewDialog(context: Context?,
                                   items: Array<String>?, animateView: View?) : SheetDialog(context, items, animateView) {
        /**
         * Closing the attendee view sheet also closes this panel, whether it is closed by an item
         * pick or by a LOSE_CHAIR message.
         */
        override fun dismiss() {
            super.dismiss()
            if (this@NewMoreLayout != null) {
                this@NewMoreLayout.dismiss()
            }
        }
    }

    private fun setAttendeeView() {
        val holder = Holder.getInstance()
        // The sharing list leaves out the speaker and gallery views, so its positions map onto
        // only the first three cases of selectVideoMode.
        mVideoModeStr = if (holder.isSharing()) {
            val s1 = getContext().getString(R.string.same_with_sharer)
            val s2 = getContext().getString(R.string.same_with_sharer_broadcast)
            val s3 = getContext().getString(R.string.same_with_free)
            arrayOf(s1, s2, s3)
        } else {
            val s1 = getContext().getString(R.string.same_with_chair)
            val s2 = getContext().getString(R.string.same_with_chair_broadcast)
            val s3 = getContext().getString(R.string.same_with_free)
            val s4 = getContext().getString(R.string.speaker_mode_view)
            val s5 = getContext().getString(R.string.gallery_mode_view)
            arrayOf(s1, s2, s3, s4, s5)
        }
        if (mAttendeeViewDialog == null) {
            mAttendeeViewDialog = AttendeeViewDialog(context, mVideoModeStr, null)
            mAttendeeViewDialog!!.setOnOperItemClickL(object : OnSheetItemClickL {
                override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // The shown label uses at most index 2. Example: position 4 (gallery) gives
                    // pos 2, so the row shows the free label, while selectVideoMode still gets 4.
                    val pos = if (position < 2) position else 2
                    mCurrentVideoModeStr = mVideoModeStr!![pos]
                    mVideo_mode_m_tv!!.text = mCurrentVideoModeStr
                    selectVideoMode(position)
                    mAttendeeViewDialog!!.dismiss()
                }
            })
            mAttendeeViewDialog!!.title(getContext().getString(R.string.set_user_video_style))
                    .titleTextColor(Color.parseColor("#999999"))
                    .dividerColor(Color.parseColor("#CDCDCD"))
                    .titleHeight(44f)
                    .itemHeight(51f)
                    .itemTextSize(17f)
                    .titleBgColor(Color.parseColor("#F8F8F7"))
                    .lvBgColor(Color.parseColor("#F8F8F7"))
                    .itemPressColor(Color.parseColor("#F0F0F0"))
                    .itemTextBottomColor(Color.parseColor("#2D8CFF"))
                    .itemTextColor(Color.parseColor("#2D8CFF"))
        }
        // The sheet is half the screen width wide unless getScreenOrientation returns 1, in which
        // case it is widened to 0.85.
        var scale = 0.5f
        if (mHolder!!.getScreenOrientation() == 1) {
            scale = 0.85f
        }
        // Contents are reset on every call because the sheet is reused while the list may switch
        // between three and five items.
        mAttendeeViewDialog!!.setContents(mVideoModeStr)
        mAttendeeViewDialog!!.isTitleShow(true).widthScale(scale).show()
    }

    /**
     * 设置发言锁
     *
     */
    private fun openSpeakLock() {
        // Created once with the share flag false and reused afterwards; this panel closes as soon
        // as the lock dialog opens.
        if (mSpeakLockDialog == null) {
            mSpeakLockDialog = SpeakAndShareLockDialog(context, false)
            mSpeakLockDialog!!.setOnLockCompleteListener { content, holder, isShare, isSpeaker ->
            }
        }
        mSpeakLockDialog!!.show()
        dismiss()
    }

    /**
     * 设置共享锁
     *
     */
    private fun openShareLock() {
        // Same pattern as openSpeakLock, but with the share flag set to true.
        if (mShareLockDialog == null) {
            mShareLockDialog = SpeakAndShareLockDialog(context, true)
            mShareLockDialog!!.setOnLockCompleteListener { content, holder, isShare, isSpeaker ->
            }
        }
        mShareLockDialog!!.show()
        dismiss()
    }

    /**
     * 选择速率的菜单
     */
    private fun selectRate() {
        // The sheet and its six items are built only once, so the Auto label text is fixed from
        // the first call.
        if (mRateDialog == null) {
            val rateStr = arrayOf(getContext().getString(R.string.auto), "90P", "180P", "360P", "540P", "720P")
            mRateDialog = SheetDialog(context, rateStr, null)
            mRateDialog!!.setOnOperItemClickL(object : OnSheetItemClickL {
                override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    if (position == 0) {
                        // Choosing Auto turns on automatic resolution, and its label gets a fixed
                        // ":180P" suffix; any other pick turns it off.
                        Holder.getInstance().getConf()!!.setAutoResolution(true)
                        mId_tv_video_code_mode!!.text = rateStr[position] + " :180P"
                    } else {
                        Holder.getInstance().getConf()!!.setAutoResolution(false)
                        mId_tv_video_code_mode!!.text = rateStr[position]
                    }
                    mRateDialog!!.dismiss()
                    // Example: Auto (0) and 90P (1) both pass index 0, 360P (3) passes 2, and 720P
                    // (5) passes 4.
                    val pos = if (position == 0) position else position - 1
                    InstructManager.setEncodeResolution(pos)
                }
            })
            mRateDialog!!.title(getContext().getString(R.string.video_code))
                    .titleTextColor(Color.parseColor("#999999"))
                    .dividerColor(Color.parseColor("#CDCDCD"))
                    .titleHeight(44f)
                    .itemHeight(51f)
                    .itemTextSize(17f)
                    .titleBgColor(Color.parseColor("#F8F8F7"))
                    .lvBgColor(Color.parseColor("#F8F8F7"))
                    .itemPressColor(Color.parseColor("#F0F0F0"))
                    .itemTextBottomColor(Color.parseColor("#2D8CFF"))
                    .itemTextColor(Color.parseColor("#2D8CFF"))
        }
        var scale = 0.5f
        if (mHolder!!.getScreenOrientation() == 1) {
            scale = 0.85f
        }
        mRateDialog!!.isTitleShow(true).widthScale(scale).show()
    }


    /**
     * 显示申请主持人密码
     */
    private fun showPwdDialog() {
        // Built once; the confirmed value is passed to InstructManager.applyChair each time the
        // user confirms.
        if (mPwdDialog == null) {
            mPwdDialog = PwdDialog(getContext())
            mPwdDialog!!.setListner(PwdDialog.onPassWordConfirm {
                InstructManager.applyChair(it)
            })
        }
        mPwdDialog!!.show()
    }

    override fun show() {
        super.show()
        // Each show registers with EventBus and each dismiss unregisters, so show and dismiss are
        // expected to alternate one to one.
        EventBus.getDefault().register(this)
        // Runs after super.show so the rows reflect the current chair, sharing and live state each
        // time the panel opens.
        updateChairStateView()
        updateUI()

    }

    override fun setUiBeforeShow() {
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    private fun updateUI() {
        // The label comes from the conference's video mode, with sync and broadcast named after
        // the sharer while someone shares and after the chair otherwise. Because the when has no
        // else branch, it has to cover every VideoModeEnum constant.
        val tv = if (!Holder.getInstance().isSharing()) {
            when (Holder.getInstance().getConf()!!.getConfDesc()!!.getVideoMode()) {
                VideoModeEnum.FREE -> getContext().getString(R.string.same_with_free)
                VideoModeEnum.SYNC -> getContext().getString(R.string.same_with_chair)
                VideoModeEnum.BROADCAST -> getContext().getString(R.string.same_with_chair_broadcast)
            }
        } else {
            when (Holder.getInstance().getConf()!!.getConfDesc()!!.getVideoMode()) {
                VideoModeEnum.FREE -> getContext().getString(R.string.same_with_free)
                VideoModeEnum.SYNC -> getContext().getString(R.string.same_with_sharer)
                VideoModeEnum.BROADCAST -> getContext().getString(R.string.same_with_sharer_broadcast)
            }
        }
        mVideo_mode_m_tv!!.text = tv
    }

    /**
     * Delivered on the main thread, so the view updates below can run directly; only messages that
     * arrive while the panel is registered are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNormalMsg(msg: NormalMsg) {
        when (msg.getMsgType()) {
            // 成为主讲人
            MessageType.GET_CHAIR -> {
                T.showShort(getContext(), getContext().getString(R.string.you_become_presenter))
                updateChairStateView()
                // Becoming chair refreshes the rows and then opens the attendee view sheet right
                // away.
                setAttendeeView()
            }
            // 失去主讲人
            MessageType.LOSE_CHAIR -> {
                T.showShort(getContext(), getContext().getString(R.string.you_lose_presenter))
                updateChairStateView()
                // Losing chair closes the attendee view sheet if it is open, and that also closes
                // this panel through AttendeeViewDialog.dismiss.
                if (mAttendeeViewDialog != null) {
                    if (mAttendeeViewDialog!!.isShowing()) {
                        mAttendeeViewDialog!!.dismiss()
                    }
                }
            }
        }
    }
}
