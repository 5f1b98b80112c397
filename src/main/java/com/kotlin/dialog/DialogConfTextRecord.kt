/*
 * Shows a conference's saved speech-to-text record in a full-screen dialog and lets the user start
 * or stop recording. When the view is created, it loads the stored items for a record name built
 * from the conference id and ControlVar.recordTime into one TextView. While recording is on, it
 * appends live subtitle events that arrive over EventBus. Starting and stopping each post a
 * RecordControlMsg with fromWhere 1 and send a MULTI__SWITCH inner message; starting also saves a
 * ConfRecordsItem and opens DialogRecordSetting. The fragment stays registered on EventBus from
 * onCreate until onDestroy.
 */
package com.kotlin.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.bean.ConfRecordsItem
import com.fenronix.khb.controler.InnerMsgManager
import com.fenronix.khb.msg.ExtrasMsg
import com.fenronix.khb.type.MessageType
import com.fenronix.khb.ui.chat.ChatTimeUtils
import com.fenronix.khb.utils.DBUtils.DBControllerData
import com.kotlin.data.bean.RecordControlMsg
import com.kotlin.parameters.ControlVar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DialogConfTextRecord : DialogFragment() {

    private var mRootView: View? = null

    /**
     * One buffer is reused across loads; setUIContent clears it with setLength(0) before
     * rebuilding the history text.
     */
    private val mContentBuilder: StringBuffer by lazy { StringBuffer() }

    /**
     * Lazy and built from context!!, so first use must come after the fragment is attached.
     */
    private val mConfre: DBControllerData by lazy { DBControllerData(context!!.applicationContext) }

    private val mDialogRecordSetting: DialogRecordSetting by lazy { DialogRecordSetting(context!!) }

    private var mIsOpen = false

    private var confRecordNameTime = ""

    /**
     * Guards setUIContent so history loads once per showing; dismiss resets it to false.
     */
    private var isSetContent = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.dialog_conf_text_record, null)
        // Posted so it runs after layout, when mTVContent.bottom holds its measured value and the
        // scroll can reach the end.
        mRootView?.findViewById<ScrollView>(R.id.mSVContent)?.post { mRootView?.findViewById<ScrollView>(R.id.mSVContent)?.smoothScrollTo(0, mRootView?.findViewById<TextView>(R.id.mTVContent)?.bottom!!) }
        mRootView?.findViewById<TextView>(R.id.mTVStartRecord)?.setOnClickListener {
            startOrStopRecord()
        }
        mRootView?.findViewById<ImageView>(R.id.mTVBack)?.setOnClickListener {
            dismiss()
        }
        mRootView?.findViewById<ImageView>(R.id.mIVSetting)?.setOnClickListener {

        }


        setUIContent()

        // The initial recording state comes from the TAG_FLAG argument and defaults to false; it
        // only sets the button label and does not start recording.
        arguments?.let {
            mIsOpen = it.getBoolean(TAG_FLAG, false)
        }
        startOrStopUI(mIsOpen)

        return mRootView
    }

    private fun setUIContent() {
        if (isSetContent) {
            return
        }
        isSetContent = true
        // The flag is already set here, so a null recordTime blocks further loads until dismiss
        // clears it.
        if (ControlVar.recordTime == null) {
            return
        }

        mContentBuilder.setLength(0)
        // The record name is the conference id, a dash and recordTime.second; with id 42 this
        // gives "42-" followed by that value, the same name startRecord saves under.
        val lSearchRe = mConfre.searchRecordsByWhere(Holder.getInstance().conf.id.toString() + "-" + ControlVar.recordTime?.second)
        if (lSearchRe == null) {
            return
        }
        // Each item renders as "nick-time : ", then the original text, then the translation, with
        // a blank line between items.
        for (lItem in lSearchRe) {
            mContentBuilder.append(lItem.userNickName + "-" +
                    ChatTimeUtils.getStringByFormat(lItem.createTime, "yyyy-MM-dd HH:mm:ss") + " : \n" +
                    lItem?.originalContent +
                    " \n" +
                    lItem?.transContent)
            mContentBuilder.append("\n")
            mContentBuilder.append("\n")
        }
        // Replaces the whole TextView text, unlike onRecordContent, which appends.
        mRootView?.findViewById<TextView>(R.id.mTVContent)?.text = "" + mContentBuilder.toString()
    }

    private fun startOrStopUI(isOpen: Boolean) {
        if (isOpen) {
            mRootView?.findViewById<TextView>(R.id.mTVStartRecord)?.text = context?.resources?.getText(R.string.string_record_conf_stop)
        } else {
            mRootView?.findViewById<TextView>(R.id.mTVStartRecord)?.text = context?.resources?.getText(R.string.string_record_conf_start)
        }
    }

    private fun startOrStopRecord() {
        // The flag flips first, so startOrStopUI and the start/stop branch both see the new state.
        mIsOpen = !mIsOpen
        startOrStopUI(mIsOpen)
        if (mIsOpen) {
            startRecord()
        } else {
            stopRecord()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen)
    }

    private fun stopRecord() {
        // The flag is set to false here as well as in the toggle, so stopRecord leaves recording
        // off whichever path calls it.
        mIsOpen = false
        var lMsg = RecordControlMsg()
        lMsg.isOpen = mIsOpen
        lMsg.isOpenTrans = false
        lMsg.fromWhere = 1
        EventBus.getDefault().post(lMsg)

        var lBundle = Bundle()
        lBundle.putBoolean("multi_switch", false)
        // Start and stop send the same keys; only the multi_switch boolean differs.
        lBundle.putInt("multi_switch_from_where", 1002)
        InnerMsgManager.sendMessage(MessageType.MULTI__SWITCH, lBundle, false)

    }

    private fun startRecord() {
        var lItem = ConfRecordsItem()
        lItem.confId = Holder.getInstance().conf.id.toString()
        // createTime takes recordTime.first when present and otherwise the current time.
        if (ControlVar.recordTime != null) {
            lItem.createTime = ControlVar.recordTime?.first!!
        } else {
            lItem.createTime = System.currentTimeMillis()
        }
        lItem.recordName = Holder.getInstance().conf.id.toString() + "-" + ControlVar.recordTime?.second
        mConfre.insertOrReplaceConfRecordsItem(lItem)

        var lMsg = RecordControlMsg()
        lMsg.isOpen = mIsOpen
        lMsg.isOpenTrans = false
        lMsg.fromWhere = 1
        EventBus.getDefault().post(lMsg)

        var lBundle = Bundle()
        lBundle.putBoolean("multi_switch", true)
        lBundle.putInt("multi_switch_from_where", 1002)
        InnerMsgManager.sendMessage(MessageType.MULTI__SWITCH, lBundle, false)

        // The settings dialog opens only after the record item is saved and both messages are
        // sent.
        mDialogRecordSetting.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordContent(msg: ExtrasMsg){
        // Only subtitle-translation events are handled, and only while recording is on; all other
        // ExtrasMsg types are ignored.
        if (msg.msgType == MessageType.SUBTITLE_TRANSLATE_CONTENT && mIsOpen) {
            val bundle = msg.extras
            if (bundle != null) {
                val messageContent = bundle.getString("multi_languages_subtitle_update_srctext", "")
                val translatedContent = bundle.getString("multi_languages_subtitle_update_targettext", "")
                val uid = bundle.getString("multi_languages_subtitle_update_uid", "")
                bundle.getString("multi_languages_subtitle_update_sound", "")
                bundle.getString("multi_languages_subtitle_update_fileid", "")
                // uid must parse as a Long; an unknown client leaves the name empty, so the line
                // starts with "-".
                val client = Holder.getInstance().getClient(java.lang.Long.parseLong(uid))
                var name = ""
                if (client != null) name += client.nickName
                // Falls back to the source text when the translation is empty, but it is shown
                // only when ControlVar.isOpenRecordsTrans is true.
                val resultContent = if (TextUtils.isEmpty(translatedContent)) messageContent else translatedContent

                var lShowContent = name + "-" +
                        ChatTimeUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " : \n" +
                        messageContent +
                        " \n" +
                        if (ControlVar.isOpenRecordsTrans) resultContent else ""

                var lSetRecord = StringBuffer()
                lSetRecord.append(lShowContent)
                lSetRecord.append("\n")
                lSetRecord.append("\n")

                // Appending keeps the loaded history and earlier live lines on screen.
                mRootView?.findViewById<TextView>(R.id.mTVContent)?.append(lSetRecord.toString())
                // Posted so the scroll runs after the appended text is laid out.
                mRootView?.findViewById<ScrollView>(R.id.mSVContent)?.post { mRootView?.findViewById<ScrollView>(R.id.mSVContent)?.fullScroll(ScrollView.FOCUS_DOWN) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServerSoundToText(msg: RecordControlMsg) {
        // A stop from fromWhere 2 toggles the state only while recording is on, turning it off.
        if (msg.fromWhere == 2 && msg.isOpen == false && mIsOpen) {
            // This goes through stopRecord, which posts fromWhere 1, so this handler does not fire
            // again for its own message.
            startOrStopRecord()
        }
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        super.show(manager, tag)
        // view is non-null only if the view was created earlier, so a re-show after dismiss
        // reloads the history.
        if (view != null) setUIContent()
    }

    override fun dismiss() {
        // Cleared before dismissing so the next show rebuilds the content.
        isSetContent = false
        super.dismiss()
    }

    companion object {
        /**
         * Argument key for the boolean read in onCreateView as the initial recording state.
         */
        const val TAG_FLAG = "RECORD_FLAG"
    }

}
