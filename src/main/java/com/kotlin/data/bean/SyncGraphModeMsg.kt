/*
 * Message to sync the drawing mode, carrying the mode, a caller-chosen message type and an origin
 * code, all fixed at construction.
 */
package com.kotlin.data.bean

import com.fenronix.khb.type.GraphModeEnum
import com.fenronix.khb.type.MessageType

/***
 * @description:同步绘画模式
 * */
/**
 * 是否同步模式操作
 */
class SyncGraphModeMsg(modeEnum: GraphModeEnum, type: Int, fromWhere: Int) {
    var mode: GraphModeEnum = GraphModeEnum.THUMBNAIL
        private set


    /**
     * The default is always replaced by the type argument in init.
     */
    private var msgType: Int = MessageType.VIDEO_LAYOUT_CHANGE

    /***
     * @description:来自哪一个模式
     * */
    var from: Int = 0
        private set


    init {
        mode = modeEnum
        msgType = type
        this.from = fromWhere
    }

    /**
     * Explicit getter since msgType is private.
     */
    fun getType(): Int {
        return msgType
    }
}
