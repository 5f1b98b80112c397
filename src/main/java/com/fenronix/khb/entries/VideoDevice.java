/*
 * Plain mutable bean for one device: a string id, the owning client id and three flags. Every
 * setter stores its value as given and nothing is checked or derived.
 */
package com.fenronix.khb.entries;

/**
 * One video source (camera, desktop, mixer) of a client in the conference.
 */
public class VideoDevice {
    /**
     * A string id, the same kind of value the video calls and messages pass as deviceId or vdId.
     */
    private String id;
    private long clientId;
    private String videoType;
    /**
     * All three flags start false until a setter is called.
     */
    private boolean disable;
    private boolean opened;
    private boolean broadCast;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public boolean isBroadCast() {
        return broadCast;
    }

    public void setBroadCast(boolean broadCast) {
        this.broadCast = broadCast;
    }
}
