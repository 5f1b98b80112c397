package com.kotlin.data.bean

/***
 * @description:录制控制
 * */
data class RecordControlMsg(
    var msgType: Int = 0x6008,
    var isOpen: Boolean = false,
    var isOpenTrans: Boolean = false,
    var fromWhere: Int = FROMWHRER_FIRST,
) {
    /**
     * fromWhere defaults to FROMWHRER_FIRST; other Int values are not rejected.
     */
    companion object {
        const val FROMWHRER_FIRST: Int = 1
        const val FROMWHRER_SENCOND: Int = 2
    }

}
