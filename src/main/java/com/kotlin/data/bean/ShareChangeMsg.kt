/*
 * Sharing message whose shareType defaults to closed; it is expected to be SHARE_OPEN or
 * SHARE_CLOSE.
 */
package com.kotlin.data.bean

import com.fenronix.khb.type.MessageType

/***
 * @description:共享消息
 * */
data class ShareChangeMsg(var msgType: Int = MessageType.OPEN_SHARE_MSG, var shareType: Int = Companion.SHARE_CLOSE) {
    companion object {

        const val SHARE_OPEN: Int = 1
        const val SHARE_CLOSE: Int = 2


    }

}
