/*
 * Holds process-wide mutable settings in a companion object: the recording start time, the
 * record-translation switch, video counts and the selected recognizer. Callers change them
 * directly or through the setters, so every value is shared by all users.
 */
package com.kotlin.parameters

import com.fenronix.khb.ui.chat.ChatTimeUtils

class ControlVar {


    companion object {
        /**
         * 启用之间旧的录制时间
         * val firstTime 为时间戳，用于计算
         * val secondTime 为格式化的时间戳，用于展示
         */
        var mRecordTimePair: Pair<Long, String>? = null


        /**
         * Read-only view of mRecordTimePair; null until createRecordTime runs and again after
         * clearRecordTime.
         */
        val recordTime: Pair<Long, String>?
            get() = mRecordTimePair

        /**
         * Overwrites any earlier pair, so the stored start time is always from the latest call.
         */
        fun createRecordTime() {
            val currentTimeMillis = System.currentTimeMillis()
            mRecordTimePair = Pair(
                currentTimeMillis,
                ChatTimeUtils.getStringByFormat(currentTimeMillis, "yyyy-MM-dd HH:mm:ss")
            )
        }

        fun clearRecordTime() {
            mRecordTimePair = null
        }


        /**
         * 控制是否开启录制翻译
         */
        var isOpenRecordsTrans = false

        fun setIsOpenRecordsTrans(isOpen: Boolean) {
            isOpenRecordsTrans = isOpen
        }

        /**
         * 界面初始需要打开视频个数
         */
        var VIDEO_INIT_OPEN_NUM = 2

        /**
         * 最大显示真人视频数
         */
         var VIDEO_MAX_OPEN_NUM = 6

        /**
         * 识别类型
         * 科大讯飞识别模型
         */
        const val RECOGNIZER_XF = 1001

        /**
         * 微软识别模型
         */
        const val RECOGNIZER_MS = 1002

        const val AUTO_POS = 1001

        var whichRecognizer = RECOGNIZER_XF

        fun setRecognizer(recognizer: Int) {
            whichRecognizer = recognizer
        }
    }

}
