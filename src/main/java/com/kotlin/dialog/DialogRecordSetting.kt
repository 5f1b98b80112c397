/*
 * Builds a bottom dialog for recording and translation settings. Two switches each post a
 * RecordControlMsg over EventBus that carries the states of both switches. Two text fields each
 * open a shared sheet menu to pick a language, and the choice is posted as a SwitchLanguageMsg.
 * onCreateView inflates the layout and initView attaches every listener. Turning the
 * translation-assistant switch off disables the translate-language field.
 */
package com.kotlin.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Switch
import android.widget.TextView
import com.fenronix.khb.R
import com.fenronix.khb.ui.widget.dialog.SheetDialog
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL
import com.fenronix.khb.utils.T
import com.kotlin.data.bean.RecordControlMsg
import com.kotlin.data.bean.SwitchLanguageMsg
import org.greenrobot.eventbus.EventBus

class DialogRecordSetting(context: Context) : BottomBaseDialog<MultilingualSettingDialog>(context) {
    /**
     * Created on first use and shared by both language pickers, so the one-item placeholder set
     * here is always replaced with mLanguageList before the sheet is shown.
     */
    private val mAttendeeViewDialog: SheetDialog by lazy {
        val contents = arrayOf("")
        val dialog = SheetDialog(context, contents, null)
        dialog.title(getContext().getString(R.string.set_user_video_style))
            .titleTextColor(Color.parseColor("#999999")).dividerColor(Color.parseColor("#CDCDCD"))
            .titleHeight(44f).itemHeight(51f).itemTextSize(17f).titleBgColor(Color.parseColor("#F8F8F7"))
            .lvBgColor(Color.parseColor("#F8F8F7")).itemPressColor(Color.parseColor("#F0F0F0")).itemTextBottomColor(
            Color.parseColor("#2D8CFF")
        ).itemTextColor(Color.parseColor("#2D8CFF"))
        dialog.setContents(contents)
        dialog.isTitleShow(true).widthScale(0.6f)
        dialog
    }
    /**
     * Sheet positions index straight into this two-entry array, so position 0 picks the
     * language_english string and position 1 the language_china_simple string.
     */
    private val mLanguageList: Array<String> by lazy {
        arrayOf(
        context.resources.getString(R.string.language_english),
        context.resources.getString(R.string.language_china_simple)
        )
    }

    override fun onCreateView(): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_record_setting, null)
        initView(rootView)
        return rootView
    }

    /**
     * A null root leaves the dialog without listeners; each handler looks its views up again at
     * click time instead of keeping references.
     */
    private fun initView(rootView: View?) {
        rootView?.let { rv ->
            rv.findViewById<Switch>(R.id.mSTStartRecord)?.setOnClickListener { _ ->
                val msg = RecordControlMsg()
                // Both switch states are read on every click, so the message always carries the
                // full pair; the !! requires both switches to exist in the inflated layout, or the
                // click throws.
                msg.isOpen = rv.findViewById<Switch>(R.id.mSTStartRecord)?.isChecked!!
                msg.isOpenTrans = rv.findViewById<Switch>(R.id.mSTStartTranslateAssistant)?.isChecked!!
                // Both switch handlers tag their message with the same fromWhere value, 2.
                msg.fromWhere = 2
                EventBus.getDefault().post(msg)
            }
        }

        rootView?.let { rv ->
            rv.findViewById<TextView>(R.id.mSelectRecognitionLanguage)?.setOnClickListener { _ ->
                //弹出菜单
                mAttendeeViewDialog.title("识别语言")
                // Title, contents and listener are reset on every opening because the sheet is
                // shared; whichever field opened it last decides which text the pick updates.
                mAttendeeViewDialog.setContents(mLanguageList)
                mAttendeeViewDialog.setOnOperItemClickL(object : OnSheetItemClickL {
                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        T.showShort(context, mLanguageList[position])
                        rv.findViewById<TextView>(R.id.mSelectRecognitionLanguage)?.text = mLanguageList[position]
                        // Only the recognition slot is filled; the translation argument is left as
                        // an empty string.
                        EventBus.getDefault().post(SwitchLanguageMsg(mLanguageList[position], ""))
                        mAttendeeViewDialog.dismiss()
                    }
                })

                mAttendeeViewDialog.show()
            }
        }

        rootView?.let { rv ->
            rv.findViewById<Switch>(R.id.mSTStartTranslateAssistant)?.setOnClickListener { _ ->
                val msg = RecordControlMsg()
                msg.isOpen = rv.findViewById<Switch>(R.id.mSTStartRecord)?.isChecked!!
                msg.isOpenTrans = rv.findViewById<Switch>(R.id.mSTStartTranslateAssistant)?.isChecked!!
                msg.fromWhere = 2
                EventBus.getDefault().post(msg)

                // The translate-language field's enabled and clickable flags follow the assistant
                // switch, so it responds to taps only while translation is on.
                rv.findViewById<TextView>(R.id.mSelectTranslateLanguage)?.isEnabled =
                    rv.findViewById<Switch>(R.id.mSTStartTranslateAssistant)?.isChecked!!

                rv.findViewById<TextView>(R.id.mSelectTranslateLanguage)?.isClickable =
                    rv.findViewById<Switch>(R.id.mSTStartTranslateAssistant)?.isChecked!!
            }
        }
        rootView?.let { rv ->
            rv.findViewById<TextView>(R.id.mSelectTranslateLanguage)?.setOnClickListener { _ ->
                //弹出菜单
                mAttendeeViewDialog.title("翻译语言")
                mAttendeeViewDialog.setContents(mLanguageList)
                mAttendeeViewDialog.setOnOperItemClickL(object : OnSheetItemClickL {
                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        T.showShort(context, mLanguageList[position])
                        rv.findViewById<TextView>(R.id.mSelectTranslateLanguage)?.text = mLanguageList[position]
                        // Mirror of the recognition picker: the chosen language goes in the second
                        // argument and the first is left empty.
                        EventBus.getDefault().post(SwitchLanguageMsg("", mLanguageList[position]))
                        mAttendeeViewDialog.dismiss()
                    }
                })

                mAttendeeViewDialog.show()
            }
        }
    }

    override fun setUiBeforeShow() {
        // Applied just before display: half the width and 70 percent of the height, given as
        // fractions.
        widthScale(0.5f)
        heightScale(0.7f)
    }
}
