package com.fenronix.khb.utils;

import android.content.Context;
import android.view.SurfaceView;

import com.fenronix.core.VideoPlayer;

/**
 * The renderer of one opened video device and the surface it draws into, kept by
 * VideoOperationManager from opening the device until closing it.
 */
public class VideoHelper {

    /** Id of the device shown. */
    public final String szDevid;

    private final VideoPlayer mVideoPlayer;

    private SurfaceView view;

    /**
     * @param isLocal whether the device is the own camera; both kinds render through the same
     *                player, the SDK tells them apart when the stream is opened
     */
    public VideoHelper(Context context, String devId, boolean isLocal) {
        this.szDevid = devId;
        this.mVideoPlayer = new VideoPlayer(context);
        this.view = mVideoPlayer.getSurfaceView();
    }

    public VideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    public SurfaceView getView() {
        return view;
    }

    /** Drops the surface (null) once the layouts let go of it. */
    public void setView(SurfaceView view) {
        this.view = view;
    }
}
