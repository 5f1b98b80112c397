/*
 * Adapts a fixed list of prepared views to a ViewPager, one page per list item.
 */
package com.kotlin.ui

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList

class ContentAdapter(datas: ArrayList<View>) : PagerAdapter() {
    var mDatas: ArrayList<View>? = null

    init {
        mDatas = datas
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {


        return view == `object`
    }

    override fun getCount(): Int {


        return mDatas!!.size
    }

    /**
     * Adds the view at position to the container and returns that same view as the page key, which
     * isViewFromObject then matches by equality.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(mDatas!![position])
        return mDatas!![position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View)
            container.removeView(`object`)
    }
}
