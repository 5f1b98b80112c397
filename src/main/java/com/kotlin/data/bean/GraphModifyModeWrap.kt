/*
 * Carries a new drawing mode and a code for where the change came from, both fixed when the object
 * is built.
 */
package com.kotlin.data.bean

import com.fenronix.khb.type.GraphModeEnum

/**
 * 绘画模式改变
 */
class GraphModifyModeWrap(mode: GraphModeEnum, fromWhere: Int) {
    companion object {
        //本地
        const val LOCAL: Int = 0

        //主持人
        const val HOST: Int = 1

        //主持人第一次进房间
        const val HOST_INIT: Int = 2
    }

    var graphModeEnum: GraphModeEnum = GraphModeEnum.LECTURER
        private set

    /**
     * Expected to be LOCAL, HOST or HOST_INIT, though any Int is accepted.
     */
    var from: Int = 0
        private set

    init {
        this.graphModeEnum = mode
        this.from = fromWhere
    }
}
