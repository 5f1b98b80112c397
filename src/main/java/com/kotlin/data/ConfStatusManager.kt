/*
 * Answers questions about the current conference as a process-wide singleton. Every property and
 * method reads Holder's conference description, or delegates to Holder, at the moment it is
 * called. Nothing is cached, so results change as soon as Holder's state changes. Callers obtain
 * the one instance through getInstance.
 */
package com.kotlin.data

import android.content.Context
import com.fenronix.khb.Holder
import com.fenronix.khb.type.DataTypeEnum
import com.fenronix.khb.type.VideoModeEnum

class ConfStatusManager private constructor(context: Context?) {
    var mContext: Context? = context
    private var TAG = "ConfStatusManager"
    val mHolder: Holder = Holder.getInstance()

    val selfIsChair: Boolean
        get() = mHolder.selfIsChair()

    val isSyncGraph: Boolean get() = mHolder.conf.confDesc.isSyncGraph

    val isSyncVideo: Boolean get() = mHolder.conf.confDesc.videoMode === VideoModeEnum.SYNC

    val isBroadCastVideo: Boolean get() = mHolder.conf.confDesc.videoMode === VideoModeEnum.BROADCAST

    val isFreeVideoMode: Boolean get() = mHolder.conf.confDesc.videoMode === VideoModeEnum.FREE

    val isDeskTopShare: Boolean get() = mHolder.conf.confDesc.dataUiType === DataTypeEnum.DESKTOP

    /**
     * True only when sharingClientId is nonzero and the data type is not DESKTOP. For example,
     * client 5 sharing a non-desktop type gives true, client 5 sharing DESKTOP gives false, and
     * sharingClientId 0 gives false whatever the type.
     */
    fun isSyncOpenVideo(): Boolean {
        // 有人共享且不是桌面共享时开启视频
        return if (mHolder.conf.confDesc.sharingClientId != 0L && mHolder.conf.confDesc.dataUiType != DataTypeEnum.DESKTOP) {
            true
        } else {
            false
        }
    }

    //是否需要主持人授权才能共享数据
    fun shareNeedApprove(): Boolean {
        return mHolder.conf.confDesc.isLockShare
    }

    fun selfIsSharing(): Boolean {
        return mHolder.selfIsSharing()
    }

    val isSharing: Boolean
        get() = mHolder.isSharing()

    companion object {
        @Volatile
        private var instance: ConfStatusManager? = null
        // Double-checked locking: the volatile read skips the lock once the instance exists. Only
        // the first caller's context is kept; later context arguments are ignored.
        fun getInstance(context: Context?): ConfStatusManager {
            if (instance == null) {
                synchronized(ConfStatusManager::class) {
                    if (instance == null)
                        instance = ConfStatusManager(context)
                }
            }
            return instance ?: throw NullPointerException()
        }
    }
}
