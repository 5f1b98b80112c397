// Stand-in for the native meeting SDK's video requests: camera and renderers are plain devices that keep their state.
package com.fenronix.jni;

import com.XunLiu.jni.NativeInitializer;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.core.RemotePlayerManger;
import com.fenronix.core.VideoPlayer;

public class VideoRequest {

    private static final VideoRequest INSTANCE = new VideoRequest();
    private volatile boolean localCameraOpen;

    private VideoRequest() {
    }

    public static VideoRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(VideoRequest self) {
        return NativeInitializer.isInitialized();
    }

    /** Opens a device: vdId "" is the own camera (no player), else a remote device shown in player. */
    public void openVideoDevice(long confId, long clientId, String vdId, VideoPlayer player) {
        if (vdId == null || vdId.isEmpty()) {
            localCameraOpen = true;
            LocaSurfaceView.getInstance().setbPreview(true);
        } else if (player != null) {
            player.open(clientId, vdId);
            RemotePlayerManger.getInstance().add(vdId, player);
        }
    }

    public void closeVideoDevice(long confId, long clientId, String vdId, VideoPlayer player) {
        if (vdId == null || vdId.isEmpty()) {
            localCameraOpen = false;
            LocaSurfaceView.getInstance().setbPreview(false);
        } else {
            if (player != null) player.close();
            RemotePlayerManger.getInstance().removeRemoteSurfaceView(vdId);
        }
    }

    public boolean isLocalCameraOpen() {
        return localCameraOpen;
    }

    public void openVideoMixer(long clientId, String vdId, VideoPlayer player, boolean b, int streams) {
        openVideoDevice(0, clientId, vdId, player);
    }

    public void closeVideoMixer(long clientId, String vdId, VideoPlayer player) {
        closeVideoDevice(0, clientId, vdId, player);
    }

    /** Disables or enables a camera; everyone in the meeting gets OnVideoDeviceDisabled. */
    public void setVideoDevDisable(String mediaId, boolean disable) {
        MeetingServer.withLocal((s, p) -> s.setDeviceDisabled(p, mediaId, disable));
    }
}
