/*
 * Recording control message: whether recording and the trans option are on, and which of two
 * stages sent it.
 */
package com.kotlin.data.bean

import com.fenronix.khb.type.MessageType

/***
 * @description:录制控制
 * */
data class RecordControlMsg(
    var msgType: Int = MessageType.OPEN_RECORD_MSG,
    var isOpen: Boolean = false,
    var isOpenTrans: Boolean = false,
    var fromWhere: Int = FROMWHRER_FIRST,
) {
    companion object {
        /**
         * Default for fromWhere; values are plain Ints and are not checked.
         */
        const val FROMWHRER_FIRST: Int = 1
        const val FROMWHRER_SENCOND: Int = 2
    }

}
