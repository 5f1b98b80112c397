/*
 * Shows a bottom dialog that starts or stops a live video broadcast and saves the chosen live mode
 * and resolution. onCreateView inflates the layout and wires the toggle text and two radio groups,
 * whose picks are written straight to SPUtil as number codes. show() reads Holder's current live
 * media id to set the toggle's text and meaning, and locks the option buttons while a live is
 * running. switchLive later reads the saved resolution back when it sends the start instruction.
 * show() dereferences mRootView after super.show(), so the view must exist by then.
 */
package com.kotlin.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.controler.InstructManager
import com.fenronix.khb.ui.widget.dialog.NormalDialog
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL
import com.fenronix.khb.utils.T
import com.fenronix.xview.utils.AppDataUtils
import com.fenronix.xview.utils.SPUtil

class DialogLiving(context: Context) : BottomBaseDialog<DialogLiving>(context) {
    private val mLayoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    private var mRootView: View? = null
    /**
     * Set only in show(); the toggle click passes its negation, so true means the next click stops
     * the live.
     */
    private var mIsLiving = false
    /**
     * Built on first need and then reused for every later prompt.
     */
    private var mTipsDialog: NormalDialog? = null

    override fun onCreateView(): View {
        mRootView = mLayoutInflater.inflate(R.layout.dialog_living, null)
        mRootView!!.findViewById<TextView>(R.id.mTVLivingSwitch)!!.setOnClickListener { switchLive(!mIsLiving) }
        mRootView!!.findViewById<RadioGroup>(R.id.mRGLiveMode)!!.setOnCheckedChangeListener { group, checkedId -> selectLiveMode(group, checkedId) }
        mRootView!!.findViewById<RadioGroup>(R.id.mRGLiveResolution)!!.setOnCheckedChangeListener { group, checkedId -> selectResolution(group, checkedId) }
        widthScale(.5f)
        heightScale(.9f)
        return mRootView!!
    }

    /**
     * Stores 0 for 90P, 1 for 360P and 2 for 720P; any other id leaves the saved value unchanged.
     */
    private fun selectResolution(group: RadioGroup, checkedId: Int) {
        when {
            checkedId == R.id.mRBResolution90P -> SPUtil.setLiveResolution(context.applicationContext, 0)
            checkedId == R.id.mRBResolution360P -> SPUtil.setLiveResolution(context.applicationContext, 1)
            checkedId == R.id.mRBResolution720P -> SPUtil.setLiveResolution(context.applicationContext, 2)
        }
    }

    /**
     * Real maps to 1 and delayed to 2; the landscape and vertical buttons have no branch here, so
     * checking them saves nothing.
     */
    private fun selectLiveMode(group: RadioGroup, checkedId: Int) {
        when {
            checkedId == R.id.mRBReal -> SPUtil.setLiveType(context.applicationContext, 1)
            checkedId == R.id.mRBDelayed -> SPUtil.setLiveType(context.applicationContext, 2)
        }
    }

    /**
     * Start checks run in order: chair role, then an existing live, then an opened default video.
     * Each failed check returns before dismiss(), so the dialog stays open.
     */
    private fun switchLive(isStart: Boolean) {
        if (isStart) {
            if (!Holder.getInstance().selfIsChair()) {
                T.showShort(context.applicationContext, R.string.only_presenter_can_live_video)
                return
            }
            // With a live already running, the user is asked to stop it rather than start another.
            if (Holder.getInstance().isCurrentLiving) {
                showLiveTipDialog()
                return
            }
            if (!Holder.getInstance().self.defaultVd.isOpened) {
                T.showShort(context.applicationContext, context.applicationContext.getString(R.string.please_open_video))
                return
            }
            // Turns the saved resolution code into a pair whose first and second values become
            // liveVd's last two arguments.
            val resolutionFromType = AppDataUtils.getResolutionFromType(SPUtil.getLiveResolution(context.applicationContext))
            InstructManager.liveVd(context.applicationContext, Holder.getInstance().self.defaultVd.clientId,
                    Holder.getInstance().conf.id, Holder.getInstance().self.defaultVd.id, resolutionFromType.first, resolutionFromType.second)
        } else {
            InstructManager.stopLiveVd()
        }
        // Reached only after a start instruction or a stop, and closes this dialog.
        dismiss()
    }

    private fun showLiveTipDialog() {
        if (mTipsDialog == null) {
            mTipsDialog = NormalDialog(context)
            mTipsDialog!!.content(context.getString(R.string.is_stop_current_live)).style(1).titleTextSize(20f)
                    .title(context.getString(R.string.tip)).widthScale(.5f).heightScale(.5f)
            // The left button only closes the prompt; the right one closes it and stops the
            // current live.
            mTipsDialog!!.setOnBtnClickL(OnBtnClickL { mTipsDialog!!.dismiss() }, OnBtnClickL {
                mTipsDialog!!.dismiss()
                InstructManager.stopLiveVd()
            })
            mTipsDialog!!.titleTextColor(context.resources.getColor(R.color.dialog_title_color))
            mTipsDialog!!.btnTextColor(
                    context.resources.getColor(R.color.dialog_left_btn_color),
                    context.resources.getColor(R.color.dialog_right_btn_color))
        }
        mTipsDialog!!.show()
    }

    public override fun setUiBeforeShow() {

    }

    public override fun show() {
        super.show()
        // A non-empty media id counts as living, so the toggle shows the stop text.
        if (Holder.getInstance().currentLiveMediaId != "") {
            mIsLiving = true
            mRootView!!.findViewById<TextView>(R.id.mTVLivingSwitch)!!.text = context.getText(R.string.setting_living_stop)
        } else {
            mIsLiving = false
            mRootView!!.findViewById<TextView>(R.id.mTVLivingSwitch)!!.text = context.getText(R.string.setting_living_start)
        }
        // Options are enabled only when not living, so mode and resolution cannot change during a
        // broadcast.
        changeViewStatus(!mIsLiving)
    }

    /**
     * Toggles all seven radio buttons across both groups together.
     */
    private fun changeViewStatus(isEnable: Boolean) {
        mRootView!!.findViewById<RadioButton>(R.id.mRBDelayed)!!.isEnabled = isEnable
        mRootView!!.findViewById<RadioButton>(R.id.mRBLandscape)!!.isEnabled = isEnable
        mRootView!!.findViewById<RadioButton>(R.id.mRBReal)!!.isEnabled = isEnable
        mRootView!!.findViewById<RadioButton>(R.id.mRBResolution360P)!!.isEnabled = isEnable
        mRootView!!.findViewById<RadioButton>(R.id.mRBResolution720P)!!.isEnabled = isEnable
        mRootView!!.findViewById<RadioButton>(R.id.mRBResolution90P)!!.isEnabled = isEnable
        mRootView!!.findViewById<RadioButton>(R.id.mRBVertical)!!.isEnabled = isEnable
    }
}
