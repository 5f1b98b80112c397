/*
 * Shows a subtitle line: an author label on the left and, to its right and bottom-aligned, a
 * scroll view one text line tall that holds the content text. setText puts new text in place. A
 * non-final text is pinned to its end. A final text starts from the top and rolls on a Handler
 * timer whose runnable advances a running length by one line height plus one every rollingCycle
 * milliseconds. The rolling flag lets onAttachedToWindow restart that timer and
 * onDetachedFromWindow stops it, while sizes read from XML in pixels are turned back into sp
 * before they reach the TextViews.
 */
package com.kotlin.weight

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Handler
import android.support.annotation.RequiresApi
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Scroller
import android.widget.TextView

import com.fenronix.khb.R

@RequiresApi(Build.VERSION_CODES.KITKAT)
class SubtitleView : RelativeLayout {
    /**
     * Fixed ids let the RelativeLayout rules in initView point the scroll view at the author view.
     */
    @SuppressLint("ResourceType")
    private var ID_SCROLL_VIEW: Int = 1000000
    private var ID_CONTENT_VIEW: Int = 1000001
    private var ID_AUTHOR_VIEW: Int = 1000002

    private var contentTextSize: Float = 0f
    private var authorTextSize: Float = 0f

    //显示字幕的对齐方式
    private var contentGravity: Int = 0

    /**
     * Holds contentView as its only child; its height is set to one content line, so one line
     * shows at a time.
     */
    private val scrollView: MScroller = MScroller(context)
    private val contentView: TextView = TextView(context)
    private var authorView: TextView = TextView(context)

    //滚动周期
    var rollingCycle = 1500
    //当前周期已滚动的长度
    var length = 0
    //滚动速度
    var scrollingSpeed = 800

    /**
     * Each run first jumps to the bottom, then passes length and targetLength to
     * smoothScrollToSlow over scrollingSpeed ms and keeps targetLength for the next run; with a
     * line height of 40 the pair goes 0 to 41, then 41 to 82.
     */
    private val scrollRunnable by lazy {
        object : Runnable {
            override fun run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                val targetLength: Int = length + contentView.lineHeight + 1
                scrollView.smoothScrollToSlow(length, targetLength, scrollingSpeed)
                length = targetLength
                // Reposts itself every rollingCycle ms; setText and detaching from the window
                // cancel it.
                scrollHandler.postDelayed(this, rollingCycle.toLong())
            }
        }
    }

    /**
     * Created on first use with the no-argument Handler constructor, so it posts to the Looper of
     * the thread that first touches it, and scrollRunnable runs on that thread.
     */
    private val scrollHandler: Handler by lazy { Handler() }

    /**
     * Set by setText to its isFinal flag; onAttachedToWindow uses it to restart rolling when the
     * view is attached again.
     */
    private var rolling = false

    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    fun getAuthorTextSize(): Float {
        return authorTextSize
    }

    fun setAuthorTextSize(authorTextSize: Float) {
        this.authorTextSize = authorTextSize
    }

    private fun initView(attrs: AttributeSet?) {
        // Attributes missing from attrs take the defaults below: 12px content, bottom gravity, a
        // 1500 ms cycle and 800 ms speed.
        val array: TypedArray = context!!.obtainStyledAttributes(attrs, R.styleable.SubtitleView)
        contentTextSize = array.getDimension(R.styleable.SubtitleView_contentTextSize, 12f)
        authorTextSize = array.getDimension(R.styleable.SubtitleView_authorTextSize, 0f)
        contentGravity = array.getInteger(R.styleable.SubtitleView_contentGravity, Gravity.BOTTOM)
        rollingCycle = array.getInteger(R.styleable.SubtitleView_rollingCycle, 1500)
        scrollingSpeed = array.getInteger(R.styleable.SubtitleView_scrollingSpeed, 800)
        // A zero author size means the attribute was not set, so it derives from the content size,
        // 4px less, as setTextSize does; anything that ends up non-positive falls back to 12.
        if (authorTextSize == 0f) authorTextSize = contentTextSize - 4
        // getDimension returns pixels, but TextView.setTextSize(Float) takes sp, so the sizes are
        // scaled back by density; 36px at density 3 gives 12.5.
        contentTextSize = px2dip(context, contentTextSize)
        authorTextSize = px2dip(context, authorTextSize)

        // With content at 2px and density 3 the author size is -2px, which converts to about -0.17
        // and so becomes 12.
        if (authorTextSize <= 0) {
            authorTextSize = 12f
        }

        scrollView.id = ID_SCROLL_VIEW
        contentView.id = ID_CONTENT_VIEW
        authorView.id = ID_AUTHOR_VIEW

        authorView.setTextSize(authorTextSize)
        contentView.setTextSize(contentTextSize)

        //authorView布局参数
        var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        authorView.layoutParams = params
        authorView.gravity = Gravity.BOTTOM
        authorView.setTextColor(context.resources.getColor(R.color.white))
        authorView.clearFocus()
        authorView.isFocusable = false
        authorView.isClickable = false

        //contentView布局参数
        var frameLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView.layoutParams = frameLayoutParams
        contentView.gravity = Gravity.BOTTOM
        contentView.setTextColor(context.resources.getColor(R.color.white))
        contentView.clearFocus()
        contentView.isFocusable = false
        contentView.isClickable = false

        // lineHeight already reflects the text size set above, so the scroll view built below is
        // one content line tall.
        scrollView.addView(contentView)

        //scrollView布局参数
        params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentView.lineHeight)
        params.addRule(RelativeLayout.RIGHT_OF, authorView.id)
        params.addRule(RelativeLayout.ALIGN_BOTTOM, authorView.id)
        scrollView.layoutParams = params
        scrollView.setVerticalScrollBarEnabled(false)
        scrollView.clearFocus()
        scrollView.isClickable = false
        scrollView.isFocusable = false
        // Consuming every touch keeps the text from being scrolled by hand.
        scrollView.setOnTouchListener { v, event -> true }

        addView(authorView)
        addView(scrollView)
    }

    fun setText(author: String, content: String, isFinal: Boolean) {
        // Pending scroll steps are cancelled first, so only one timer chain runs at a time.
        scrollHandler.removeCallbacksAndMessages(null)
        rolling = isFinal

        // A final text starts from the top: the old text is cleared and the scroll position reset
        // before the new text goes in.
        if (isFinal) {
            contentView.text = ""
            scrollView.scrollTo(0, 0)
        }

        contentView.text = content
        // An empty author leaves the label blank; otherwise it reads as the name followed by " :
        // ".
        authorView.text = if (author == "") "" else "$author : "

        if (isFinal) {
            length = 0
            scrollHandler.postDelayed(scrollRunnable, rollingCycle.toLong())
        } else {
            // Non-final text stays pinned to its last line; the jump is posted so it runs after
            // this call returns, once the new text can be laid out.
            scrollView.postDelayed({ scrollView.fullScroll(ScrollView.FOCUS_DOWN) }, 10)
        }
    }

    /**
     * The author text stays 4px below the content size, as initView derives it, and the scroll
     * view height then follows the new line height.
     */
    fun setTextSize(textSize: Float) {
        contentView.setTextSize(px2dip(context, textSize))
        authorView.setTextSize(px2dip(context, textSize - 4))
        scrollView.layoutParams.height = contentView.lineHeight
        invalidate()
    }

    fun setTextGravity(gravity: Int) {
        contentView.gravity = gravity
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (rolling) {
            // Removing before posting keeps a repeated attach from starting a second chain.
            scrollHandler.removeCallbacks(scrollRunnable)
            scrollHandler.postDelayed(scrollRunnable, rollingCycle.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        scrollHandler.removeCallbacks(scrollRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Adds 0.5 to the result; 10dp at density 2 gives 20.5.
     */
    fun dip2px(context: Context, dpValue: Float): Float {
        val scale: Float = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    /**
     * Adds 0.5 to the result, so a 0px input gives 0.5, not 0.
     */
    fun px2dip(context: Context, pxValue: Float): Float {
        val scale: Float = context.resources.displayMetrics.density
        return pxValue / scale + 0.5f
    }

    /**
     * Returning false without calling super means no touch reaches the children or onTouchEvent,
     * and the parent sees every touch as unhandled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    /**
     * ScrollView driven by its own Scroller so a scroll can take a chosen duration.
     */
    private class MScroller : ScrollView {
        private val mScroller: Scroller by lazy { Scroller(context) }

        constructor(context: Context?) : super(context) {}
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

        fun smoothScrollToSlow(fx: Int, fy: Int, duration: Int) {
            // Turns absolute targets into offsets from the current position; at scrollX 0 and
            // scrollY 41, targets (41, 82) give offsets (41, 41).
            smoothScrollBySlow(fx - scrollX, fy - scrollY, duration)
        }

        fun smoothScrollBySlow(dx: Int, dy: Int, duration: Int) {
            // startScroll only records the motion; invalidate triggers the redraw whose
            // computeScroll applies it.
            mScroller.startScroll(scrollX, scrollY, dx, dy, duration)
            invalidate()
        }

        override fun computeScroll() {
            // While the Scroller is running, each frame moves to its current point and asks for
            // another frame; once it finishes, nothing more is posted.
            if (mScroller.computeScrollOffset()) {
                smoothScrollTo(mScroller.currX, mScroller.currY)
                postInvalidate()
            }
            super.computeScroll()
        }
    }
}
