/*
 * Keeps all five options exactly as the server sent them, with no parsing and no defaults, so
 * callers must compare the strings themselves. An option missing from the reply stays null.
 */
package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;

/**
 * The account's default conference options.
 */
public class DefaultConfConfigBean extends BaseBean {
    /**
     * UserInfoBean has fields with the same five names, so the same option values can appear on
     * either bean.
     */
    private String audio_auto_link;
    private String auto_silence;
    private String auto_camera_on;
    private String show_conf_duration;
    private String beauty_camera;

    public String getAudio_auto_link() {
        return audio_auto_link;
    }

    public void setAudio_auto_link(String audio_auto_link) {
        this.audio_auto_link = audio_auto_link;
    }

    public String getAuto_silence() {
        return auto_silence;
    }

    public void setAuto_silence(String auto_silence) {
        this.auto_silence = auto_silence;
    }

    public String getAuto_camera_on() {
        return auto_camera_on;
    }

    public void setAuto_camera_on(String auto_camera_on) {
        this.auto_camera_on = auto_camera_on;
    }

    public String getShow_conf_duration() {
        return show_conf_duration;
    }

    public void setShow_conf_duration(String show_conf_duration) {
        this.show_conf_duration = show_conf_duration;
    }

    public String getBeauty_camera() {
        return beauty_camera;
    }

    public void setBeauty_camera(String beauty_camera) {
        this.beauty_camera = beauty_camera;
    }
}
