package com.kotlin.data.bean

/***
 * @description:共享消息
 * */
data class ShareChangeMsg(var msgType: Int = 0x6007, var shareType: Int = Companion.SHARE_CLOSE) {
    /**
     * shareType defaults to SHARE_CLOSE, so a bare instance reports sharing closed.
     */
    companion object {

        const val SHARE_OPEN: Int = 1
        const val SHARE_CLOSE: Int = 2


    }

}
