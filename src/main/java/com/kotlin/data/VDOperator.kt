/*
 * Opens and closes video streams by choosing one of three paths. A local stream goes to VideoAgent
 * with an empty device id and no player. A remote client whose ueType is 2 goes through
 * VideoRequest's mixer, and every other remote client, including an unknown one, goes to
 * VideoAgent. closeStream repeats openStream's branching exactly, so a stream must be closed with
 * the same clientId, vdId and isLocal flag to reach the same path.
 */
package com.kotlin.data

import android.content.Context
import com.fenronix.core.VideoPlayer
import com.fenronix.jni.VideoRequest
import com.fenronix.khb.Holder
import com.fenronix.khb.agent.VideoAgent
import com.fenronix.xview.utils.XviewLog

/**
 * 打开、关闭视频流，混合类型终端通过视频混合器处理
 */
class VDOperator private constructor(context: Context) {
    private val TAG = "VDOperator"
    /**
     * Resolved on the first open or close call, not at construction.
     */
    private val mVideoAgent by lazy { VideoAgent.getInstance() }


    fun openStream(confId: Long, clientId: Long, vdId: String, player: VideoPlayer?, isLocal: Boolean) {
        XviewLog.ki(TAG + " 打开一个视频流")
        if (isLocal) {
            mVideoAgent.openVideoDevice(confId, clientId, "", null)
        } else {
            // If getClient returns null, the check below fails and the stream falls through to
            // VideoAgent rather than the mixer.
            val client = Holder.getInstance().getClient(clientId)
            if (client != null && client.ueType == 2) {
                VideoRequest.getInstance().openVideoMixer(clientId, vdId, player, false, 1)
            } else
                mVideoAgent.openVideoDevice(confId, clientId, vdId, player)

        }
    }

    fun closeStream(confId: Long, clientId: Long, vdId: String, player: VideoPlayer?, isLocal: Boolean) {
        if (isLocal) {
            mVideoAgent.closeVideoDevice(confId, clientId, "", null)

        } else {
            // The ueType is looked up again at close time. If the client's ueType changed since
            // opening, the close takes a different path from the open.
            val client = Holder.getInstance().getClient(clientId)
            if (client != null && client.ueType == 2) {
                VideoRequest.getInstance().closeVideoMixer(clientId, vdId, player)
            } else
                mVideoAgent.closeVideoDevice(confId, clientId, vdId, player)

        }
    }

    companion object {
        @Volatile
        private var instance: VDOperator? = null

        /**
         * The context only reaches the constructor on the very first call; later calls return the
         * existing instance unchanged.
         */
        fun getInstance(context: Context): VDOperator {
            if (instance == null) {
                synchronized(VDOperator::class) {
                    if (instance == null)
                        instance = VDOperator(context)
                }
            }
            return instance ?: throw NullPointerException()
        }
    }
}
