package com.kotlin.manager

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.fenronix.khb.model.MultilingualSubtitle
import com.kotlin.weight.SubtitleView

/**
 * The meeting's subtitles, shown over [hostView]: a live source line and a live translation line
 * (SubtitleView), at the bottom or the top of the screen, and in the full modes also the list of
 * finished subtitles of the meeting. Hidden until switched on with a SubtitleStatus.
 */
class SubtitleManager(context: Context, private val hostView: ViewGroup) {

    private val mContext: Context = context

    private val mSubtitles = ArrayList<MultilingualSubtitle>()

    private val mRootView = FrameLayout(mContext)

    private val mLivePanel = LinearLayout(mContext)

    private val mSrcView = SubtitleView(mContext)

    private val mTransView = SubtitleView(mContext)

    private val mFullScrollView = ScrollView(mContext)

    private val mFullTextView = TextView(mContext)

    private var mStatus = SubtitleStatus.STATUS_CLOSE

    private var mShowMode = SubtitleShowMode.MODE_SUBTITLE_SHOW_BOTTOM_SCROLL

    /**
     * Speech mode: one speaker talks to all, so the live lines leave out the speaker's name.
     */
    private var mIsSpeechMode = false

    init {
        mLivePanel.orientation = LinearLayout.VERTICAL
        mLivePanel.setBackgroundColor(Color.parseColor("#99000000"))
        val lineParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mLivePanel.addView(mSrcView, lineParams)
        mLivePanel.addView(mTransView, LinearLayout.LayoutParams(lineParams))

        mFullTextView.setTextColor(Color.WHITE)
        mFullScrollView.setBackgroundColor(Color.parseColor("#CC000000"))
        mFullScrollView.addView(mFullTextView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))

        mRootView.addView(mFullScrollView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        mRootView.addView(mLivePanel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
        hostView.addView(mRootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))

        changeSubtitleShowMode(mShowMode)
        switchSubtitle(mStatus)
    }

    /**
     * Shows both lines, only the source, only the translation, or nothing (SubtitleStatus).
     */
    fun switchSubtitle(status: Int) {
        mStatus = status
        mRootView.visibility = if (status == SubtitleStatus.STATUS_CLOSE) View.GONE else View.VISIBLE
        mSrcView.visibility = if (status == SubtitleStatus.STATUS_TRANS_OPEN) View.GONE else View.VISIBLE
        mTransView.visibility = if (status == SubtitleStatus.STATUS_SRC_OPEN) View.GONE else View.VISIBLE
        refreshFullText()
    }

    /**
     * Keeps a finished subtitle (source and translation) for the full-screen list.
     */
    fun updateCancheSubtitle(subtitle: MultilingualSubtitle) {
        mSubtitles.add(subtitle)
        refreshFullText()
    }

    fun updateSrcSubtitle(nickName: String, text: String, isFinal: Boolean) {
        mSrcView.setText(author(nickName), text, isFinal)
    }

    fun updateTransSubtitle(nickName: String, text: String, isFinal: Boolean) {
        mTransView.setText(author(nickName), text, isFinal)
    }

    /**
     * A drawable resource for the subtitle area; 0 takes the background away.
     */
    fun setSubtitleBackground(background: Int) {
        mRootView.setBackgroundResource(background)
    }

    fun changeSubtitleTextSize(textSize: Int) {
        mSrcView.setTextSize(textSize.toFloat())
        mTransView.setTextSize(textSize.toFloat())
        mFullTextView.textSize = mSrcView.px2dip(mContext, textSize.toFloat())
    }

    /**
     * Full modes (centred or left aligned) show the list of finished subtitles over the screen
     * with the live lines at its foot; the scroll modes show only the live lines, at the top or
     * the bottom.
     */
    fun changeSubtitleShowMode(mode: Int) {
        mShowMode = mode
        val isFull = mode == SubtitleShowMode.MODE_SUBTITLE_SHOW_FULL_CENTER
                || mode == SubtitleShowMode.MODE_SUBTITLE_SHOW_FULL_LEFT
        mFullScrollView.visibility = if (isFull) View.VISIBLE else View.GONE
        mFullTextView.gravity = if (mode == SubtitleShowMode.MODE_SUBTITLE_SHOW_FULL_LEFT) Gravity.START else Gravity.CENTER_HORIZONTAL
        val params = mLivePanel.layoutParams as FrameLayout.LayoutParams
        params.gravity = if (mode == SubtitleShowMode.MODE_SUBTITLE_SHOW_TOP_SCROLL) Gravity.TOP else Gravity.BOTTOM
        mLivePanel.layoutParams = params
        refreshFullText()
    }

    /**
     * True is the speech mode (names left out of the live lines), false the dialog mode.
     */
    fun changeSubtitleMode(isSpeechMode: Boolean) {
        mIsSpeechMode = isSpeechMode
    }

    private fun author(nickName: String): String = if (mIsSpeechMode) "" else nickName

    private fun refreshFullText() {
        if (mFullScrollView.visibility != View.VISIBLE) return
        val text = StringBuilder()
        for (subtitle in mSubtitles) {
            if (text.isNotEmpty()) text.append("\n\n")
            text.append(subtitle.userNickName).append(" :")
            if (mStatus != SubtitleStatus.STATUS_TRANS_OPEN) text.append("\n").append(subtitle.originalContent)
            if (mStatus != SubtitleStatus.STATUS_SRC_OPEN) text.append("\n").append(subtitle.translationContent)
        }
        mFullTextView.text = text
        mFullScrollView.post { mFullScrollView.fullScroll(View.FOCUS_DOWN) }
    }
}
