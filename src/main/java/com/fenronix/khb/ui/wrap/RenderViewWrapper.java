package com.fenronix.khb.ui.wrap;

import android.view.SurfaceView;

/**
 * One opened video: whose it is (client and device id), the surface it renders into, and its
 * slot in the video layouts (-1 until a slot is given, which the layouts treat as "append").
 */
public class RenderViewWrapper {
    private final long clientId;
    private final SurfaceView suf;
    private final String vdId;
    private int pos = -1;

    public RenderViewWrapper(long clientId, SurfaceView suf, String vdId) {
        this.clientId = clientId;
        this.suf = suf;
        this.vdId = vdId;
    }

    public long getClientId() {
        return clientId;
    }

    public SurfaceView getSuf() {
        return suf;
    }

    public String getVdId() {
        return vdId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
