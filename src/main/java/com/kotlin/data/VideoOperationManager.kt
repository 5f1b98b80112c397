/*
 * Opens and closes conference video streams and tracks them in two lists: render wrappers handed
 * to the UI agent, and VideoHelper players looked up by device id. openVideoDev builds a helper,
 * starts the stream through VDOperator, records the device in Holder and passes a wrapper to the
 * agent. Closing runs the reverse through closeVideoDev, which needs the helper registered at open
 * time. One instance per process holds the application context.
 */
package com.kotlin.data

import android.content.Context
import android.text.TextUtils
import com.fenronix.core.RemotePlayerManger
import com.fenronix.khb.Holder
import com.fenronix.khb.model.SyncVdModel
import com.fenronix.khb.ui.wrap.RenderViewWrapper
import com.fenronix.khb.utils.VideoHelper
import com.fenronix.xview.utils.XviewLog
import com.kotlin.parameters.ControlVar
import com.kotlin.ui.agent.VideoUiAgent

class VideoOperationManager private constructor(context: Context) {
    private var mVideoUiAgent: VideoUiAgent? = null

    private val mrvwList: ArrayList<RenderViewWrapper> by lazy {
        java.util.ArrayList<RenderViewWrapper>()
    }
    private val mVideoUiAgents: ArrayList<VideoUiAgent> by lazy {
        java.util.ArrayList<VideoUiAgent>()
    }
    var mContext: Context? = context
    private var TAG = "VideoOperationManager"
    private val mVdHelperList: ArrayList<VideoHelper> by lazy {
        java.util.ArrayList<VideoHelper>()
    }
    /**
     * Created on first use from mContext, which must be non-null by then.
     */
    private val mVDOperator: VDOperator by lazy {
        VDOperator.getInstance(mContext!!)
    }

    /**
     * Replaces rather than adds: only the last agent passed gets callbacks, and null silences
     * them.
     */
    fun addUiAgent(videoUiAgent: VideoUiAgent?) {
        XviewLog.ki("$TAG   addUiAgent = $videoUiAgent")
        this.mVideoUiAgent = videoUiAgent;
    }

    /**
     * Opens the default video of the first num clients, clamped to the client count; for example
     * num 5 with 3 clients opens clients 0 to 2. Clients failing openVideoDev's checks are skipped
     * without notice.
     */
    fun openNumVideo(num: Int) {
        var i = num
        val size = Holder.getInstance().getClientListSize()
        if (i >= size) i = size
        XviewLog.ki("${TAG}i = $i")
        for (x in 0 until i) {
            val client = Holder.getInstance().getClient(x)
            openVideoDev(
                Holder.getInstance().getConf().id,
                client.id,
                client.defaultVdId,
                Holder.getInstance().isSelf(client.id)
            )
            XviewLog.ki("${TAG}i = $x")
        }
    }

    fun closeNumVideo() {
        // The list is copied and cleared before the loop, so closing iterates a snapshot while
        // mrvwList is already empty.
        val currentRvwList = ArrayList<RenderViewWrapper>()
        currentRvwList.addAll(this.mrvwList)
        //清理mrvwList
        this.mrvwList.clear()
        XviewLog.ki("closeNumVideo");
        for (rvw in currentRvwList) {
            mVideoUiAgent?.onCloseDev(rvw)
            closeVideoDev(
                Holder.getInstance().conf.id,
                rvw!!.clientId, rvw!!.vdId,
                Holder.getInstance().isSelf(rvw!!.clientId)
            )
        }
        // Runs after every stream is closed, because closeVideoDev still looks helpers up in this
        // list.
        cleanAllVdHelper()
    }

    /**
     * Removal waits until after the loop, since removing from an ArrayList during a for-each would
     * throw ConcurrentModificationException.
     */
    fun closeOneVideo(clientId: Long, vdId: String) {

        XviewLog.ki("closeOneVideo");
        var currentRvw: RenderViewWrapper? = null
        for (rendwrapper in mrvwList) {
            if (rendwrapper.clientId == clientId && rendwrapper.vdId == vdId) {
                mVideoUiAgent?.onCloseDev(rendwrapper)
                closeVideoDev(
                    Holder.getInstance().getConf().id,
                    rendwrapper!!.clientId, rendwrapper!!.vdId,
                    Holder.getInstance().isSelf(rendwrapper!!.clientId)
                )
                currentRvw = rendwrapper
            }
        }
        if (currentRvw != null) {
            this.mrvwList.remove(currentRvw)
        }
    }

    /**
     * Returns null with no side effects when confId or clientId is 0 or devID is null or empty.
     * The helper is registered before openStream so a later close can find it by device id.
     */
    @JvmOverloads
    fun openVideoDev(confId: Long, clientId: Long, devID: String?, isLocal: Boolean, pos: Int = -1) : RenderViewWrapper? {
        if (confId != 0L && clientId != 0L && !TextUtils.isEmpty(devID)) {
            val vh = VideoHelper(mContext, devID!!, isLocal)
            XviewLog.ki("$TAG 打开一个视频流1")
            addVdHelper(vh)
            XviewLog.ki("$TAG 打开一个视频流2")
            mVDOperator.openStream(
                confId,
                clientId,
                devID,
                vh.getVideoPlayer(),
                isLocal
            )
            val svLocal = vh.view
            Holder.getInstance().addOpenVd(clientId, devID)
            XviewLog.ki("$TAG  openVideoDevice");
            val rendwrapper = RenderViewWrapper(clientId, svLocal, devID!!)
            // The default -1 leaves the wrapper's own pos unchanged.
            if (pos >= 0){
                rendwrapper.pos = pos

            }
            mVideoUiAgent?.onOpenDev(rendwrapper);
            this.mrvwList.add(rendwrapper)
            return rendwrapper;
        }
        return null
    }

    /**
     * getVdHelper's result is asserted with !!, so closing a device not opened through this
     * manager throws NullPointerException. The helper is unlisted before its player is passed to
     * closeStream.
     */
    private fun closeVideoDev(confId: Long, clientId: Long, vdId: String?, isLocal: Boolean) {
        RemotePlayerManger.getInstance().removeRemoteSurfaceView(vdId);
        Holder.getInstance().removeOpenVd(clientId, vdId!!)
        val vdHelper = removeVdHelper(vdId)
        mVDOperator.closeStream(confId, clientId, vdId, vdHelper.getVideoPlayer(), isLocal)
        Holder.getInstance().setVdOpened(clientId, vdId, false)
        XviewLog.ki("$TAG  closeVideoDevice");
    }

    fun exchangeVideoView(firstPosModel: SyncVdModel, secondPosModel: SyncVdModel) {
        mVideoUiAgent?.onExchangeVideoView(firstPosModel, secondPosModel)
    }


    /**
     * Streams and helpers are closed first, then the remote player manager is cleared and
     * released; the cached instance itself remains.
     */
    fun release() {
        XviewLog.ki("$TAG  release")
        closeNumVideo()
        RemotePlayerManger.getInstance().removeAllRemoteSurfaceView()
        RemotePlayerManger.getInstance().release()
    }

    private fun addVdHelper(vh: VideoHelper) {
        mVdHelperList.add(vh)
    }

    private fun removeVdHelper(vh: VideoHelper): VideoHelper {
        mVdHelperList.remove(vh);
        return vh;
    }

    private fun removeVdHelper(vdId: String): VideoHelper {
        return removeVdHelper(getVdHelper(vdId)!!)
    }

    /**
     * Linear search by szDevid returning the first match, or null.
     */
    private fun getVdHelper(vdId: String): VideoHelper? {
        for (vh in mVdHelperList) {
            if (vh.szDevid == vdId) return vh
        }
        return null;
    }

    /**
     * Returns the live internal list, so callers see and can alter the tracked helpers.
     */
    fun getVdHelperList() : List<VideoHelper>{
        return mVdHelperList;
    }

    /**
     * Only drops views and forgets helpers; no stream is closed here.
     */
    fun cleanAllVdHelper() {
        for (vh in mVdHelperList) {
            vh.view = null;
        }
        mVdHelperList.clear();
    }

    fun isMaxVideo() :Boolean{
        // Compares the number of open wrappers against the configured limit.
        return mrvwList.size >= ControlVar.VIDEO_MAX_OPEN_NUM;
    }

    fun getCurrentRvwList(): ArrayList<RenderViewWrapper> {
        return mrvwList
    }
    /**
     * Returns the earliest opened wrapper for the client, so a client with several devices yields
     * only one.
     */
    fun getRenderByClientId(clientId: Long): RenderViewWrapper?{
        if(mrvwList.size > 0){
            for (wrapper in mrvwList){
                if (wrapper.clientId == clientId) return  wrapper;
            }
        }

        return null;
    }

    companion object {
        // 单例模式
        @Volatile
        private var instance: VideoOperationManager? = null
        /**
         * The context matters only on the first call, when its application context is stored;
         * contexts passed later are ignored.
         */
        fun getInstance(context: Context): VideoOperationManager {
            if (instance == null) {
                synchronized(VideoOperationManager::class) {
                    if (instance == null) {
                        instance =
                            VideoOperationManager(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }
}
