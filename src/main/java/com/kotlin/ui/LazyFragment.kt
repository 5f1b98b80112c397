package com.kotlin.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

/**
 * A fragment that reports when it becomes visible or hidden to the user, whether it sits in a
 * ViewPager (user visible hint) or is shown and hidden by a transaction. The calls alternate.
 */
abstract class LazyFragment : Fragment() {

    protected var mRootView: View? = null

    private var mIsVisibleToUser = false

    private var mViewCreated = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewCreated = true
        changeVisible(userVisibleHint && !isHidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mViewCreated) changeVisible(isVisibleToUser && !isHidden)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (mViewCreated) changeVisible(!hidden && userVisibleHint)
    }

    override fun onDestroyView() {
        changeVisible(false)
        mViewCreated = false
        super.onDestroyView()
    }

    private fun changeVisible(isVisible: Boolean) {
        if (isVisible == mIsVisibleToUser) return
        mIsVisibleToUser = isVisible
        onFragmentVisibleChange(isVisible)
    }

    open fun onFragmentVisibleChange(isVisible: Boolean) {
    }
}
