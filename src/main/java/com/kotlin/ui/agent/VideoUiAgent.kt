/*
 * Declares the callbacks for swapping the video views of two SyncVdModel positions and for opening
 * or closing a RenderViewWrapper's device, with plain and sync variants.
 */
package com.kotlin.ui.agent

import com.fenronix.khb.model.SyncVdModel
import com.fenronix.khb.ui.wrap.RenderViewWrapper

/**
 * 同屏操作
 */
interface VideoUiAgent {

    fun onExchangeVideoView(firstPosModel: SyncVdModel, secondPosModel: SyncVdModel)

    fun onCloseDev(rvw: RenderViewWrapper)

    fun onOpenDev(rvw: RenderViewWrapper)

    fun onSyncCloseDev(rvw: RenderViewWrapper)

    fun onSyncOpenDev(rvw: RenderViewWrapper)
}
