package com.fenronix.khb.ui.base;

import android.content.Context;

import com.fenronix.khb.Holder;
import com.kotlin.data.ConfStatusManager;
import com.kotlin.data.VideoInstructManager;
import com.kotlin.data.VideoOperationManager;

/**
 * Video actions of the meeting screen on other clients' devices: close one video, broadcast a
 * video to everyone, or end that broadcast.
 */
public class VideoController {
    private final Context mContext;

    public VideoController(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Closes the device's video here if it is open. With sync, while the meeting syncs video and
     * this client leads it (chair or sharer), the others close it too.
     */
    public void closeVd(long clientId, String deviceId, boolean sync) {
        Holder holder = Holder.getInstance();
        if (holder.isVdOpen(deviceId)) {
            VideoOperationManager.Companion.getInstance(mContext).closeOneVideo(clientId, deviceId);
        }
        if (sync && ConfStatusManager.Companion.getInstance(mContext).isSyncVideo()
                && (holder.selfIsChair() || holder.selfIsSharing())) {
            VideoInstructManager.Companion.getInstance().syncCloseVideo(clientId, deviceId);
        }
    }

    /**
     * Broadcasts the device's video to everyone: opens it here first if needed, then tells the
     * others to open it (in the slot after the videos open here).
     */
    public void broadCastVideo(long clientId, String vdId) {
        Holder holder = Holder.getInstance();
        if (!holder.isVdOpen(vdId) && holder.getConf() != null) {
            VideoOperationManager.Companion.getInstance(mContext)
                    .openVideoDev(holder.getConf().getId(), clientId, vdId, holder.isSelf(clientId));
        }
        VideoInstructManager.Companion.getInstance().syncOpenVideo(clientId, vdId, holder.getHasOpenVdSize());
    }

    /**
     * Ends the broadcast of the device's video for everyone.
     */
    public void cancelCastVideo(long clientId, String vdId) {
        VideoInstructManager.Companion.getInstance().syncCloseVideo(clientId, vdId);
    }
}
