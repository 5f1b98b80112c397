// Stand-in for the native meeting SDK's local camera preview/encoder: a plain device keeping its encode size and preview flag.
package com.fenronix.core;

public class LocaSurfaceView {

    private static final LocaSurfaceView INSTANCE = new LocaSurfaceView();
    private VideoConfig videoConfig = new VideoConfig();
    private volatile boolean preview;

    private LocaSurfaceView() {
    }

    public static LocaSurfaceView getInstance() {
        return INSTANCE;
    }

    public synchronized VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public synchronized void setVideoConfig(VideoConfig config) {
        videoConfig = config;
    }

    public void setbPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isPreview() {
        return preview;
    }

    /** Encode size of the own camera. */
    public static class VideoConfig {
        public int videoWidth = 640;
        public int videoHeight = 368;
    }
}
