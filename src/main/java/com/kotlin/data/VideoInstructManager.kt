/*
 * Forwards video open, close and list synchronization requests to InstructManager, stamping each
 * call with the conference id read from Holder at the moment of the call; a shared instance comes
 * from getInstance.
 */
package com.kotlin.data

import com.fenronix.khb.Holder
import com.fenronix.khb.controler.InstructManager
import com.fenronix.khb.model.SyncVdModel
import com.fenronix.khb.ui.wrap.RenderViewWrapper

class VideoInstructManager {
    fun syncOpenVideo(clientId: Long, vdId: String, pos: Int) {
        InstructManager.syncOpenVideo(Holder.getInstance().conf.id, clientId, vdId, pos)
    }

    fun syncCloseVideo(clientId: Long, vdId: String) {
        InstructManager.syncCloseVideo(Holder.getInstance().conf.id, clientId, vdId)
    }

    fun syncMoveVdList(list: List<RenderViewWrapper>) {
        // Each wrapper becomes a SyncVdModel of its vdId, clientId and pos, and the whole batch is
        // sent in list order through one syncOpenVdList call.
        val vdModels = java.util.ArrayList<SyncVdModel>()
        for (wrapper in list) {
            val svm = SyncVdModel(wrapper.vdId, wrapper.clientId, wrapper.pos)
            vdModels.add(svm)
        }
        InstructManager.syncOpenVdList(Holder.getInstance().conf.id, vdModels)
    }

    companion object {
        // 单例模式
        @Volatile
        private var instance: VideoInstructManager? = null

        fun getInstance(): VideoInstructManager {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // inner check stops two racing threads from each creating an instance.
            if (instance == null) {
                synchronized(VideoInstructManager::class) {
                    if (instance == null) {
                        instance = VideoInstructManager()
                    }
                }

            }
            return instance!!
        }
    }
}
