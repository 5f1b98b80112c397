// Stand-in for the native meeting SDK's video renderer: a GL surface (as the renderer's would be, with nothing drawn
// on it) that keeps which device it shows.
package com.fenronix.core;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

public class VideoPlayer {

    private final SurfaceView view;
    private long clientId;
    private String deviceId = "";
    private boolean playing;

    public VideoPlayer(Context context) {
        view = new GLSurfaceView(context);
    }

    public SurfaceView getSurfaceView() {
        return view;
    }

    public synchronized void open(long clientId, String deviceId) {
        this.clientId = clientId;
        this.deviceId = deviceId;
        playing = true;
    }

    public synchronized void close() {
        playing = false;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized String getDeviceId() {
        return deviceId;
    }

    public synchronized long getClientId() {
        return clientId;
    }
}
