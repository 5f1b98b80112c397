/*
 * Plain data holder with one private field per value and a matching getter and setter pair, with
 * no logic, checks or defaults beyond Java's own. Each accessor reads or replaces its field
 * directly, so calls can come in any order. A getter called before its setter returns 0 for int
 * fields and null for every other field. List fields are held by reference, so a list passed in or
 * handed out stays shared with the caller. Unlike the other holders in this package it does not
 * extend BaseBean.
 */
package com.ralnoren.khbxs.bean.common;

import java.util.List;

/**
 * Field and accessor names keep the same underscored spelling, such as banner_background with
 * getBanner_background, so renaming one value means renaming the field and both of its accessors.
 */
public class KefuBean {
    /**
     * None of these int values has a range check: a setter stores any int, and a value never set
     * reads as 0, which cannot be told apart from an explicit 0.
     */
    private int banner_background;
    private int banner_color;
    private int banner_content;
    private int banner_size;
    private int before_host;
    /**
     * String fields such as cid, serial and mobile stay null until set, and nothing here trims or
     * checks them, so callers that compare or display them have to handle null themselves.
     */
    private String cid;
    private int conf_status;
    private String content_info;
    /**
     * The time values are kept as raw Strings with no parsing or format check in this class, so
     * comparing two of them compares text, not points in time.
     */
    private String create_time;
    private String cue_words;
    /**
     * detail is typed as Object, so its setter accepts any value including null, and callers have
     * to check and cast what comes back from getDetail.
     */
    private Object detail;
    private int file_transfer;
    private int host_video;
    private int live_conf;
    private String main_password;
    private int max_member;
    private int member_video;
    private String mobile;
    private int multi_camera;
    private String name;
    private String normal_password;
    private int notify_cancel;
    private int public_conf;
    private int remote_camera;
    private int remote_support;
    private int repeat;
    private int rotate;
    private String serial;
    private int share;
    private String start_time;
    /**
     * status is a String while conf_status above is an int, so the two are read and compared in
     * different ways.
     */
    private String status;
    private String stop_time;
    private int text_broadcast;
    private int text_chat;
    private int user_only;
    /**
     * Each list field holds whatever reference its setter received and is null until then, so for
     * callers a missing list and an empty one are different states.
     */
    private List<String> backimg;
    private List<String> iconimgurl;
    /**
     * image and video_id use a wildcard element type, so elements read from them come back as
     * Object, and only null can be added through these references.
     */
    private List<?> image;
    private List<String> issue;
    private List<?> video_id;
    /**
     * working_time nests lists: each inner List<String> is a separate entry whose length this
     * class does not fix, and the outer list may hold any number of entries, including none.
     */
    private List<List<String>> working_time;

    public int getBanner_background() {
        return banner_background;
    }

    public void setBanner_background(int banner_background) {
        this.banner_background = banner_background;
    }

    public int getBanner_color() {
        return banner_color;
    }

    public void setBanner_color(int banner_color) {
        this.banner_color = banner_color;
    }

    public int getBanner_content() {
        return banner_content;
    }

    public void setBanner_content(int banner_content) {
        this.banner_content = banner_content;
    }

    public int getBanner_size() {
        return banner_size;
    }

    public void setBanner_size(int banner_size) {
        this.banner_size = banner_size;
    }

    public int getBefore_host() {
        return before_host;
    }

    public void setBefore_host(int before_host) {
        this.before_host = before_host;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getConf_status() {
        return conf_status;
    }

    public void setConf_status(int conf_status) {
        this.conf_status = conf_status;
    }

    public String getContent_info() {
        return content_info;
    }

    public void setContent_info(String content_info) {
        this.content_info = content_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCue_words() {
        return cue_words;
    }

    public void setCue_words(String cue_words) {
        this.cue_words = cue_words;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public int getFile_transfer() {
        return file_transfer;
    }

    public void setFile_transfer(int file_transfer) {
        this.file_transfer = file_transfer;
    }

    public int getHost_video() {
        return host_video;
    }

    public void setHost_video(int host_video) {
        this.host_video = host_video;
    }

    public int getLive_conf() {
        return live_conf;
    }

    public void setLive_conf(int live_conf) {
        this.live_conf = live_conf;
    }

    public String getMain_password() {
        return main_password;
    }

    public void setMain_password(String main_password) {
        this.main_password = main_password;
    }

    public int getMax_member() {
        return max_member;
    }

    public void setMax_member(int max_member) {
        this.max_member = max_member;
    }

    public int getMember_video() {
        return member_video;
    }

    public void setMember_video(int member_video) {
        this.member_video = member_video;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMulti_camera() {
        return multi_camera;
    }

    public void setMulti_camera(int multi_camera) {
        this.multi_camera = multi_camera;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormal_password() {
        return normal_password;
    }

    public void setNormal_password(String normal_password) {
        this.normal_password = normal_password;
    }

    public int getNotify_cancel() {
        return notify_cancel;
    }

    public void setNotify_cancel(int notify_cancel) {
        this.notify_cancel = notify_cancel;
    }

    public int getPublic_conf() {
        return public_conf;
    }

    public void setPublic_conf(int public_conf) {
        this.public_conf = public_conf;
    }

    public int getRemote_camera() {
        return remote_camera;
    }

    public void setRemote_camera(int remote_camera) {
        this.remote_camera = remote_camera;
    }

    public int getRemote_support() {
        return remote_support;
    }

    public void setRemote_support(int remote_support) {
        this.remote_support = remote_support;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public int getText_broadcast() {
        return text_broadcast;
    }

    public void setText_broadcast(int text_broadcast) {
        this.text_broadcast = text_broadcast;
    }

    public int getText_chat() {
        return text_chat;
    }

    public void setText_chat(int text_chat) {
        this.text_chat = text_chat;
    }

    public int getUser_only() {
        return user_only;
    }

    public void setUser_only(int user_only) {
        this.user_only = user_only;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this bean's state.
     */
    public List<String> getBackimg() {
        return backimg;
    }

    public void setBackimg(List<String> backimg) {
        this.backimg = backimg;
    }

    public List<String> getIconimgurl() {
        return iconimgurl;
    }

    public void setIconimgurl(List<String> iconimgurl) {
        this.iconimgurl = iconimgurl;
    }

    public List<?> getImage() {
        return image;
    }

    public void setImage(List<?> image) {
        this.image = image;
    }

    public List<String> getIssue() {
        return issue;
    }

    public void setIssue(List<String> issue) {
        this.issue = issue;
    }

    public List<?> getVideo_id() {
        return video_id;
    }

    public void setVideo_id(List<?> video_id) {
        this.video_id = video_id;
    }

    public List<List<String>> getWorking_time() {
        return working_time;
    }

    /**
     * Stores the given outer list by reference, so later changes to it or to any of its inner
     * lists show through getWorking_time.
     */
    public void setWorking_time(List<List<String>> working_time) {
        this.working_time = working_time;
    }
}
