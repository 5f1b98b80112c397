package com.fenronix.khb.agent;

import com.fenronix.core.VideoPlayer;
import com.fenronix.jni.VideoRequest;

/**
 * Opens and closes video devices of the conference: vdId "" is the own camera, any other id a
 * remote device shown in the given player.
 */
public class VideoAgent {

    private static VideoAgent sInstance;

    private VideoAgent() {
    }

    public static synchronized VideoAgent getInstance() {
        if (sInstance == null) {
            sInstance = new VideoAgent();
        }
        return sInstance;
    }

    public void openVideoDevice(long confId, long clientId, String vdId, VideoPlayer player) {
        VideoRequest.getInstance().openVideoDevice(confId, clientId, vdId, player);
    }

    public void closeVideoDevice(long confId, long clientId, String vdId, VideoPlayer player) {
        VideoRequest.getInstance().closeVideoDevice(confId, clientId, vdId, player);
    }
}
