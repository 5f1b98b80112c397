package com.kotlin.widget.interfaces

/**
 * A video layout reports a tap on the slot at [position] (0 is the main slot).
 */
interface OnViewClickListener {
    fun onViewClick(position: Int): Boolean
}
