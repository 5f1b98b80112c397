package com.kotlin.widget

import android.graphics.Point
import android.support.v7.widget.LinearLayoutCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import com.fenronix.khb.ui.wrap.RenderViewWrapper

import java.util.Collections

/**
 * The visible screen size in pixels.
 */
fun createScreenRealSize(view: View): Point {
    val metrics = view.resources.displayMetrics
    return Point(metrics.widthPixels, metrics.heightPixels)
}

/**
 * The size of one small (side) video: a quarter of the screen width, 16:9.
 */
fun createSVSizePoint(view: View): Point {
    val width = createScreenRealSize(view).x / 4
    return Point(width, width / 16 * 9)
}

/**
 * The vertical scroller that holds the side videos, as wide as one small video.
 */
fun createScrollView(view: View): ScrollView {
    return ScrollView(view.context).apply {
        layoutParams = LinearLayout.LayoutParams(createSVSizePoint(view).x, ViewGroup.LayoutParams.MATCH_PARENT)
        isVerticalScrollBarEnabled = false
    }
}

/**
 * The column of side videos inside the scroller.
 */
fun createSusViewGroup(view: View): LinearLayoutCompat {
    return LinearLayoutCompat(view.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayoutCompat.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }
}

/**
 * The opened videos of a layout in slot order; each wrapper's pos is its slot (0 is the main one).
 * A position of -1, 1001 or past the end appends.
 */
internal class RenderViewSlots {
    val list = ArrayList<RenderViewWrapper>()

    fun add(renderViewWrapper: RenderViewWrapper, position: Int) {
        list.remove(renderViewWrapper)
        val index = if (position < 0 || position > list.size) list.size else position
        list.add(index, renderViewWrapper)
        renumber()
    }

    fun remove(renderViewWrapper: RenderViewWrapper) {
        list.remove(renderViewWrapper)
        renumber()
    }

    fun exchange(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition == toPosition || fromPosition !in list.indices || toPosition !in list.indices) return false
        Collections.swap(list, fromPosition, toPosition)
        renumber()
        return true
    }

    fun find(view: View): RenderViewWrapper? = list.firstOrNull { it.suf === view }

    fun clear() {
        list.clear()
    }

    private fun renumber() {
        list.forEachIndexed { index, rvw -> rvw.pos = index }
    }
}

/**
 * Takes a video view out of the layout that holds it, so it can be added elsewhere.
 */
internal fun detachView(view: View) {
    (view.parent as? ViewGroup)?.removeView(view)
}
