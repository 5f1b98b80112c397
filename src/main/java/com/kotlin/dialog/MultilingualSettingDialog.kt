/*
 * Builds a bottom-sheet dialog for multilingual meeting settings, with switches for the
 * recognition and translation assistants, pickers for languages, sound mode and subtitle layout,
 * and a seek bar for subtitle size. User changes leave through InnerMsgManager messages, EventBus
 * SwitchLanguageMsg posts, a KhbMenuController and an OnFinishClickListener. All four pickers
 * reuse one lazily built SheetDialog; each click re-titles it, swaps its contents and sets a new
 * item listener before showing it. The two subtitle flags are state shared between the switch
 * listeners and executeSubtitleShow, which folds them into a single status. The controller and
 * listener setters must run before the user flips the recognition switch, or those calls are
 * skipped.
 */
package com.kotlin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.controler.InnerMsgManager
import com.fenronix.khb.type.MessageType
import com.fenronix.khb.ui.host.KhbMenuController
import com.fenronix.khb.ui.widget.dialog.SheetDialog
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog
import com.fenronix.khb.utils.T
import com.kotlin.data.bean.SwitchLanguageMsg
import com.kotlin.manager.SubtitleStatus
import org.greenrobot.eventbus.EventBus

class MultilingualSettingDialog(context: Context) : BottomBaseDialog<MultilingualSettingDialog>(context) {

    /**
     * 通用选项列表弹框
     */
    private val mAttendeeViewDialog: SheetDialog by lazy {
        // Created with one placeholder item. Its title and contents here are overwritten by every
        // click handler before it is shown, so only the styling and the 0.6 width scale carry
        // over.
        val mAttendeeViewDialog = SheetDialog(context, arrayOf(""), null)
        mAttendeeViewDialog.title(getContext().getString(R.string.set_user_video_style))
                .titleTextColor(Color.parseColor("#999999")).dividerColor(Color.parseColor("#CDCDCD"))
                .titleHeight(44f).itemHeight(51f).itemTextSize(17f)
                .titleBgColor(Color.parseColor("#F8F8F7")).lvBgColor(Color.parseColor("#F8F8F7"))
                .itemPressColor(Color.parseColor("#F0F0F0")).itemTextBottomColor(Color.parseColor("#2D8CFF"))
                .itemTextColor(Color.parseColor("#2D8CFF"))
        mAttendeeViewDialog.setContents(arrayOf(""))
        mAttendeeViewDialog.isTitleShow(true).widthScale(0.6f)
        mAttendeeViewDialog
    }

    /**
     * Stays null until setKhbMenuController is called. While it is null, switchMutilingual does
     * nothing.
     */
    private var mController: KhbMenuController? = null

    private val mLanguageList: Array<String> by lazy {
        // Eighteen slots, one per language. A picker position indexes this array directly, and the
        // chosen display name itself, not the index, goes into SwitchLanguageMsg.
        val si = arrayOf("",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        )
        si[0] = context.resources.getString(R.string.language_english)
        si[1] = context.resources.getString(R.string.language_china_simple)
        si[2] = context.resources.getString(R.string.language_china_traditional)
        si[3] = context.resources.getString(R.string.language_cantonese)
        si[4] = context.resources.getString(R.string.language_russian)
        si[5] = context.resources.getString(R.string.language_catalan)
        si[6] = context.resources.getString(R.string.language_italian)
        si[7] = context.resources.getString(R.string.language_norwegian)
        si[8] = context.resources.getString(R.string.language_japanese)
        si[9] = context.resources.getString(R.string.language_korean)
        si[10] = context.resources.getString(R.string.language_french)
        si[11] = context.resources.getString(R.string.language_polish)
        si[12] = context.resources.getString(R.string.language_swedish)
        si[13] = context.resources.getString(R.string.language_finnish)
        si[14] = context.resources.getString(R.string.language_dutch)
        si[15] = context.resources.getString(R.string.language_portuguese)
        si[16] = context.resources.getString(R.string.language_spanish)
        si[17] = context.resources.getString(R.string.language_arabic)

        si
    }

    /**
     * Two sound-mode labels. Choosing one only updates the label text; nothing is sent.
     */
    private val mVoiceModeList: Array<String> by lazy {
        val si = arrayOf("",
                "")
        si[0] = context.resources.getString(R.string.dialog_multilingual_conf_sound_item_original)
        si[1] = context.resources.getString(R.string.dialog_multilingual_conf_sound_item_trans)

        si
    }

    private val mSubtitleModeList: Array<String> by lazy {
        // Four subtitle layouts, in the order that the subtitle picker maps to Subtitle_Pos
        // values.
        val si = arrayOf("",
                "",
                "",
                "")
        si[0] = context.resources.getString(R.string.dialog_new_multilingual_show_subtitle_show_mode_between_two_parties)
        si[1] = context.resources.getString(R.string.dialog_new_multilingual_show_subtitle_show_mode_left_aligned)
        si[2] = context.resources.getString(R.string.dialog_new_multilingual_show_subtitle_show_mode_top_scroll)
        si[3] = context.resources.getString(R.string.dialog_new_multilingual_show_subtitle_show_mode_bottom_scroll)

        si
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(): View {
        // Inflated with a null parent, which is why the InflateParams lint warning is suppressed.
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_mutilingual_setting, null)
        initView(inflate)
        return inflate
    }

    private var mFinishClickListener: OnFinishClickListener? = null

    private fun initView(rootView: View?) {
        //识别助手
        rootView?.findViewById<Switch>(R.id.mVoiceRecognitionAssistant)?.setOnCheckedChangeListener { buttonView, isChecked ->
            //识别文字
            val showRecognitionText = rootView?.findViewById<Switch>(R.id.mShowRecognitionText)
            // Only the enabled state follows the assistant. The recognition-text switch keeps its
            // checked state, so mIsShowOriginalText keeps its last value while the switch is
            // disabled.
            showRecognitionText?.isEnabled = isChecked

            val mShowRecognitionTextTitle = rootView?.findViewById<TextView>(R.id.mShowRecognitionTextTitle)
            if (isChecked) {
                // The layout must contain mShowRecognitionTextTitle, because the !! throws if the
                // lookup returns null.
                mShowRecognitionTextTitle!!.setTextColor(context.resources.getColor(R.color.white))
            }else{
                mShowRecognitionTextTitle!!.setTextColor(context.resources.getColor(R.color.text_color))
            }

            // 开启时为 0，关闭时为 2
            var speakerMode = if (isChecked) {
                0
            }else{
                2
            }


            if (mFinishClickListener != null) {
                mFinishClickListener?.speakerModeChanged(speakerMode)
            }

            // Starts or stops the multilingual meeting through the controller with the same on/off
            // flag.
            switchMutilingual(isChecked)



            val bundle = Bundle()
            bundle.putInt("multi_profiles_update", speakerMode)
            InnerMsgManager.sendMessage(MessageType.MULTI_PROFILES_UPDATE, bundle, false)
        }

        rootView?.findViewById<Switch>(R.id.mShowRecognitionText)?.setOnCheckedChangeListener { buttonView, isChecked ->
            mIsShowOriginalText = isChecked
            // Each toggle resends the combined subtitle status built from both flags.
            executeSubtitleShow()
        }

        //翻译助手
        rootView?.findViewById<Switch>(R.id.mTranslateAssistant)?.setOnCheckedChangeListener { buttonView, isChecked ->
            //翻译文字
            rootView?.findViewById<Switch>(R.id.mShowTranslateText)?.isChecked = isChecked
            // Unlike the recognition pair, the translation-text switch is also checked to match
            // its assistant. That fires its own listener, which updates mIsShowTranslateText and
            // resends the subtitle status, so turning the assistant off also hides translated
            // subtitles.
            rootView?.findViewById<Switch>(R.id.mShowTranslateText)?.isEnabled = isChecked
            if (isChecked) {
                rootView?.findViewById<TextView>(R.id.mShowTranslateTextTitle)?.setTextColor(context.resources.getColor(R.color.white))
            }else{
                rootView?.findViewById<TextView>(R.id.mShowTranslateTextTitle)?.setTextColor(context.resources.getColor(R.color.text_color))
            }
        }

        rootView?.findViewById<Switch>(R.id.mShowTranslateText)?.setOnCheckedChangeListener { buttonView, isChecked ->
            mIsShowTranslateText = isChecked
            executeSubtitleShow()
        }

        //识别语言-点击事件
        rootView?.findViewById<TextView>(R.id.mRecognitionLanguage)?.setOnClickListener {
            mAttendeeViewDialog.title("识别语言")
            mAttendeeViewDialog.setContents(mLanguageList)
            // The listener is set again on every open, so a selection is handled by whichever
            // picker opened the shared dialog last.
            mAttendeeViewDialog.setOnOperItemClickL { _, _, position: Int, _ ->
                T.showShort(context, mLanguageList[position])
                //更新视图
                rootView?.findViewById<TextView>(R.id.mRecognitionLanguage)?.text = mLanguageList[position]
                // The recognition language goes in the first argument and the translation slot is
                // left empty. The translation picker does the reverse.
                EventBus.getDefault().post(SwitchLanguageMsg(mLanguageList[position],""))
                mAttendeeViewDialog.dismiss()
            }
            mAttendeeViewDialog.show()
        }

        //翻译语言-点击事件
        rootView?.findViewById<TextView>(R.id.mTranslateLanguage)?.setOnClickListener {
            mAttendeeViewDialog.title("翻译语言")
            mAttendeeViewDialog.setContents(mLanguageList)
            mAttendeeViewDialog.setOnOperItemClickL { _, _, position: Int, _ ->
                T.showShort(context, mLanguageList[position])
                //更新视图
                rootView?.findViewById<TextView>(R.id.mTranslateLanguage)?.text = mLanguageList[position]
                EventBus.getDefault().post(SwitchLanguageMsg("",mLanguageList[position]))
                mAttendeeViewDialog.dismiss()
            }
            mAttendeeViewDialog.show()
        }

        //声音模式-点击事件
        rootView?.findViewById<TextView>(R.id.mSoundMode)?.setOnClickListener {
            mAttendeeViewDialog.title("声音方式")
            mAttendeeViewDialog.setContents(mVoiceModeList)
            // Sound mode changes only the visible label and sends no message.
            mAttendeeViewDialog.setOnOperItemClickL { _, _, position: Int, _ ->
                T.showShort(context, mVoiceModeList[position])
                //更新视图
                rootView?.findViewById<TextView>(R.id.mSoundMode)?.text = mVoiceModeList[position]
                mAttendeeViewDialog.dismiss()
            }
            mAttendeeViewDialog.show()
        }


        //字幕显示方式-点击事件
        rootView?.findViewById<TextView>(R.id.mShowSubtitleMode)?.setOnClickListener {
            mAttendeeViewDialog.title("字幕显示方式")
            mAttendeeViewDialog.setContents(mSubtitleModeList)
            mAttendeeViewDialog.setOnOperItemClickL { _, _, position: Int, _ ->
                //更新视图
                rootView?.findViewById<TextView>(R.id.mShowSubtitleMode)?.text = mSubtitleModeList[position]

                // Positions 0 to 2 map to the same numbers. Position 3 (bottom scroll) matches no
                // branch and keeps the default, so choosing it sends Subtitle_Pos 3.
                var subtitlePos = 3

                when (position) {
                    0 -> {
                        subtitlePos = 0
                    }

                    1 -> {
                        subtitlePos = 1
                    }

                    2 -> {
                        subtitlePos = 2
                    }
                }

                val bundle = Bundle()
                bundle.putInt("Subtitle_Pos", subtitlePos)
                InnerMsgManager.sendMessage(MessageType.SUBTITLE_POS, bundle, false)



                mAttendeeViewDialog.dismiss()
            }
            mAttendeeViewDialog.show()
        }

        //字号大小
        rootView?.findViewById<SeekBar>(R.id.mSubtitleTextSize)?.apply {
            // Progress is set before the change listener is attached, so the initial value neither
            // writes back to Holder nor sends a message.
            progress = Holder.subtitleTextSize
        }

        rootView?.findViewById<SeekBar>(R.id.mSubtitleTextSize)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Every step, from the user or from code, is stored in Holder right away, while
                // receivers are only notified when dragging stops.
                Holder.subtitleTextSize = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Sent without a bundle, so receivers must read the new size from
                // Holder.subtitleTextSize.
                InnerMsgManager.sendMessage(MessageType.SUBTITLE_TEXT_SIZE_MSG)
            }

        })
    }

    /**
     * Until the user toggles a switch, executeSubtitleShow treats original text as hidden and
     * translated text as shown.
     */
    private var mIsShowOriginalText: Boolean = false
    private var mIsShowTranslateText: Boolean = true

    private fun switchMutilingual(isOpen: Boolean) {
        if (mController != null) {
            mController?.startOrStopMultiMeeting(isOpen)
        }
    }

    /**
     * Maps the flag pair to one status. Both true gives STATUS_OPEN, both false gives
     * STATUS_CLOSE, original only gives STATUS_SRC_OPEN and translation only gives
     * STATUS_TRANS_OPEN. The four branches cover every pair, so a status is always put.
     */
    fun executeSubtitleShow() {
        val bundle = Bundle()
        if (mIsShowOriginalText && mIsShowTranslateText) {
            bundle.putInt("multi_languages_subtitle_switch", SubtitleStatus.STATUS_OPEN)
        } else if (!mIsShowOriginalText && !mIsShowTranslateText) {
            bundle.putInt("multi_languages_subtitle_switch", SubtitleStatus.STATUS_CLOSE)
        } else if (mIsShowOriginalText) {
            bundle.putInt("multi_languages_subtitle_switch", SubtitleStatus.STATUS_SRC_OPEN)
        } else if (mIsShowTranslateText) {
            bundle.putInt("multi_languages_subtitle_switch", SubtitleStatus.STATUS_TRANS_OPEN)
        }

        InnerMsgManager.sendMessage(MessageType.MULTI_LANGUAGES_SUBTITLE_SWITCH, bundle, false)
    }

    override fun setUiBeforeShow() {
        // Sizes the dialog to 0.6 of the width scale and 0.9 of the height scale each time before
        // it is shown.
        widthScale(0.6f)
        heightScale(0.9f)
    }

    fun setKhbMenuController(controller: KhbMenuController) {
        // Needed for the recognition switch to start or stop the multilingual meeting.
        mController = controller
    }

    fun setOnFinishClickListener(onFinishClickListener: OnFinishClickListener) {
        // Receives the speaker mode, 0 or 2, whenever the recognition assistant switch changes.
        this.mFinishClickListener = onFinishClickListener
    }

}
