/*
 * Listener interface for VideoEventAux, which calls onClientExit, onVideoModeChange and
 * onVideoGraphModeChange on the main thread.
 */
package com.kotlin.data

import com.fenronix.khb.entries.Client
import com.fenronix.khb.type.VideoModeEnum
import com.kotlin.data.bean.GraphModifyModeWrap
import com.kotlin.data.bean.ShareChangeMsg

/**
 * 说  明: 视频辅助工具Callback
 */
 interface VideoEventCallBack {
    public fun onClientExit(client: Client)
    public  fun  onVideoModeChange(mode: VideoModeEnum)
    public fun  onShareChange(shareChangeMsg: ShareChangeMsg)
    public fun  onVideoGraphModeChange(modeWrap: GraphModifyModeWrap)
}
