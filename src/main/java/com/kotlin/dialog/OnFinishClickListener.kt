/*
 * Callbacks for finishing, text display toggles and speaker mode changes.
 */
package com.kotlin.dialog

interface OnFinishClickListener {
    fun clickFinish()

    fun originalTextChanged(on: Boolean)

    fun translateTextChanged(on: Boolean)

    fun speakerModeChanged(mode: Int)
}
