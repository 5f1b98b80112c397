/*
 * Holds a user's profile and settings, the object LoginDataBean reads from the login reply. Every
 * field except is_owner is text kept exactly as sent, with no parsing, so flags must be compared
 * as strings by the caller. A text field missing from the reply stays null. Being a BaseBean, it
 * also carries a status, so the class can stand as a reply on its own.
 */
package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;

public class UserInfoBean extends BaseBean {
    private String uid;
    private String mobile;
    private String nickname;
    private String email;
    private String face;
    private String self_conf;
    private String conf_name;
    private String normal_password;
    /**
     * These five option fields carry the same names as those in DefaultConfConfigBean.
     */
    private String audio_auto_link;
    private String auto_silence;
    private String auto_camera_on;
    private String show_conf_duration;
    private String beauty_camera;
    private String company_name;
    /**
     * premium, role, company_conf and is_pay are plain text; this class defines no allowed values
     * for them and checks nothing.
     */
    private String premium;
    private String role;
    private String company_conf;
    private String is_pay;
    /**
     * is_owner is the only int here. An absent key gives 0 rather than null, so 0 cannot tell a
     * missing value from one the server sent.
     */
    private int is_owner;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getSelf_conf() {
        return self_conf;
    }

    public void setSelf_conf(String self_conf) {
        this.self_conf = self_conf;
    }

    public String getConf_name() {
        return conf_name;
    }

    public void setConf_name(String conf_name) {
        this.conf_name = conf_name;
    }

    public String getNormal_password() {
        return normal_password;
    }

    public void setNormal_password(String normal_password) {
        this.normal_password = normal_password;
    }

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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCompany_conf() {
        return company_conf;
    }

    public void setCompany_conf(String company_conf) {
        this.company_conf = company_conf;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }
}
