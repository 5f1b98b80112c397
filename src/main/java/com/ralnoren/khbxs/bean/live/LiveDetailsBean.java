/*
 * Holds the settings of one scheduled live session as plain mutable fields with paired getters and
 * setters and no logic of its own. Unlike LiveBean it is not Parcelable, and it stores most
 * options, including max_member, as strings rather than ints. Nothing is validated or defaulted:
 * unset strings stay null and unset ints stay 0.
 */
package com.ralnoren.khbxs.bean.live;

/**
 * 直播预定详情
 */
public class LiveDetailsBean {

    /**
     * The four banner fields are independent strings, and no format for colour, size or content is
     * checked here.
     */
    private String banner_background;
    private String banner_color;
    private String banner_content;
    private String banner_size;
    /**
     * before_host, host_video, member_video, multi_camera and the other option fields are strings
     * holding whatever value was set; no method in this class interprets them.
     */
    private String before_host;
    private String class_detail;
    private String detail;
    private String host_video;
    private String main_password;
    private String member_video;
    private String multi_camera;
    private String name;
    private String normal_password;
    private String notify_cancel;
    private String open_live;
    private String remote_support;
    /**
     * One of only three int fields, with text_broadcast and LIVE_STATUS. Every other option is a
     * string, so callers compare those by string value rather than by number.
     */
    private int repeat;
    private String rotate;
    private String share;
    /**
     * start_time and stop_time are kept as raw strings; unlike LiveBean, nothing here parses or
     * compares them.
     */
    private String start_time;
    /**
     * Separate from LIVE_STATUS below. Setting one never updates the other, so code reading a
     * status must know which field was filled.
     */
    private String status;
    private String stop_time;
    private int text_broadcast;
    private String text_chat;
    private String user_only;
    private String file_transfer;
    /**
     * A string here but an int in LiveBean, so moving a value between the two classes needs an
     * explicit parse or conversion.
     */
    private String max_member;
    /**
     * The name is upper case, so the accessors are getLIVE_STATUS and setLIVE_STATUS rather than
     * the usual camel case; renaming the field changes those method names.
     */
    private int LIVE_STATUS;

    public String getOpen_live() {
        return open_live;
    }

    public void setOpen_live(String open_live) {
        this.open_live = open_live;
    }

    public int getLIVE_STATUS() {
        return LIVE_STATUS;
    }

    public void setLIVE_STATUS(int LIVE_STATUS) {
        this.LIVE_STATUS = LIVE_STATUS;
    }

    public String getBanner_background() {
        return banner_background;
    }

    public void setBanner_background(String banner_background) {
        this.banner_background = banner_background;
    }

    public String getBanner_color() {
        return banner_color;
    }

    public void setBanner_color(String banner_color) {
        this.banner_color = banner_color;
    }

    public String getBanner_content() {
        return banner_content;
    }

    public void setBanner_content(String banner_content) {
        this.banner_content = banner_content;
    }

    public String getBanner_size() {
        return banner_size;
    }

    public void setBanner_size(String banner_size) {
        this.banner_size = banner_size;
    }

    public String getBefore_host() {
        return before_host;
    }

    public void setBefore_host(String before_host) {
        this.before_host = before_host;
    }

    public String getClass_detail() {
        return class_detail;
    }

    public void setClass_detail(String class_detail) {
        this.class_detail = class_detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getHost_video() {
        return host_video;
    }

    public void setHost_video(String host_video) {
        this.host_video = host_video;
    }

    public String getMain_password() {
        return main_password;
    }

    public void setMain_password(String main_password) {
        this.main_password = main_password;
    }

    public String getMember_video() {
        return member_video;
    }

    public void setMember_video(String member_video) {
        this.member_video = member_video;
    }

    public String getMulti_camera() {
        return multi_camera;
    }

    public void setMulti_camera(String multi_camera) {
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

    public String getFile_transfer() {
        return file_transfer;
    }

    public void setFile_transfer(String file_transfer) {
        this.file_transfer = file_transfer;
    }

    public String getMax_member() {
        return max_member;
    }

    public void setMax_member(String max_member) {
        this.max_member = max_member;
    }

    public String getNotify_cancel() {
        return notify_cancel;
    }

    public void setNotify_cancel(String notify_cancel) {
        this.notify_cancel = notify_cancel;
    }

    public String getRemote_support() {
        return remote_support;
    }

    public void setRemote_support(String remote_support) {
        this.remote_support = remote_support;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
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

    public String getText_chat() {
        return text_chat;
    }

    public void setText_chat(String text_chat) {
        this.text_chat = text_chat;
    }

    public String getUser_only() {
        return user_only;
    }

    public void setUser_only(String user_only) {
        this.user_only = user_only;
    }

}
