/*
 * Message to sync the video mode, like the drawing-mode message but without an origin code.
 */
package com.kotlin.data.bean

import com.fenronix.khb.type.MessageType
import com.fenronix.khb.type.VideoModeEnum

/***
 * @description:同步视频模式
 * */
/**
 * 是否同步模式操作
 */
class SyncVideoModeMsg(modeEnum: VideoModeEnum, type: Int) {
    var mode: VideoModeEnum = VideoModeEnum.FREE
        private set


    /**
     * Overwritten in init by type; getType is the only way to read it.
     */
    private var msgType: Int = MessageType.CONF_VIDEO_MODE_CHANGE

    init {
        mode = modeEnum
        msgType = type
    }

    fun getType(): Int {
        return msgType
    }
}
