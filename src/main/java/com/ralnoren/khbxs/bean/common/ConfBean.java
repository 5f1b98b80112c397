/*
 * Holds one conference as the server describes it, so it can be sorted and handed between screens.
 * The Parcel write and the Parcel constructor visit the same values in the same fixed order:
 * status first, then seventeen text fields, then the three ints, then the isFirst byte. CREATOR
 * rebuilds an instance through that constructor. Because of this, any field added to the class
 * must be added in the same place in both methods.
 */
package com.ralnoren.khbxs.bean.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import com.ralnoren.khbxs.base.BaseBean;

/**
 * A conference. Parcelable so it travels in an Intent; Comparable by start time; isFirst marks the first entry of a group in a list (client side only).
 */
public class ConfBean extends BaseBean implements Parcelable, Comparable<ConfBean> {
    /**
     * Every text field stays null when the reply leaves it out, and the Parcel code writes and
     * reads those nulls as they are.
     */
    private String cid;
    private String name;
    private String normal_password;
    private String main_password;
    private String start_time;
    private String stop_time;
    private String detail;
    /**
     * conf_status, repeat and max_member are ints, so a key missing from the reply leaves 0 rather
     * than null, and 0 cannot be told apart from a real zero.
     */
    private int conf_status;
    private String host_video;
    private String member_video;
    private String before_host;
    private String user_only;
    private String public_conf;
    private String live_conf;
    private String banner_content;
    private String banner_color;
    private String banner_size;
    private String banner_background;
    private int repeat;
    private int max_member;
    /**
     * transient keeps isFirst out of Java serialization and, by Gson's default, out of JSON. It
     * therefore starts false after parsing, but the Parcel code still copies it, so a value set
     * before an Intent survives the trip.
     */
    private transient boolean isFirst;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getMain_password() {
        return main_password;
    }

    public void setMain_password(String main_password) {
        this.main_password = main_password;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getConf_status() {
        return conf_status;
    }

    public void setConf_status(int conf_status) {
        this.conf_status = conf_status;
    }

    public String getHost_video() {
        return host_video;
    }

    public void setHost_video(String host_video) {
        this.host_video = host_video;
    }

    public String getMember_video() {
        return member_video;
    }

    public void setMember_video(String member_video) {
        this.member_video = member_video;
    }

    public String getBefore_host() {
        return before_host;
    }

    public void setBefore_host(String before_host) {
        this.before_host = before_host;
    }

    public String getUser_only() {
        return user_only;
    }

    public void setUser_only(String user_only) {
        this.user_only = user_only;
    }

    public String getPublic_conf() {
        return public_conf;
    }

    public void setPublic_conf(String public_conf) {
        this.public_conf = public_conf;
    }

    public String getLive_conf() {
        return live_conf;
    }

    public void setLive_conf(String live_conf) {
        this.live_conf = live_conf;
    }

    public String getBanner_content() {
        return banner_content;
    }

    public void setBanner_content(String banner_content) {
        this.banner_content = banner_content;
    }

    public String getBanner_color() {
        return banner_color;
    }

    public void setBanner_color(String banner_color) {
        this.banner_color = banner_color;
    }

    public String getBanner_size() {
        return banner_size;
    }

    public void setBanner_size(String banner_size) {
        this.banner_size = banner_size;
    }

    public String getBanner_background() {
        return banner_background;
    }

    public void setBanner_background(String banner_background) {
        this.banner_background = banner_background;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getMax_member() {
        return max_member;
    }

    public void setMax_member(int max_member) {
        this.max_member = max_member;
    }

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * Outside the Parcel constructor this is the only way isFirst is set in this class.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Leaves every field at its default: null text, 0 for the ints and false for isFirst.
     */
    public ConfBean() {
    }

    /**
     * Orders conferences by start_time ("yyyy-MM-dd HH:mm:ss"), earliest first; that text sorts as
     * the time does.
     */
    @Override
    public int compareTo(@NonNull ConfBean o) {
        // A null start_time on either side is replaced by the empty string, which sorts before any
        // non-empty time, so conferences without a start come first and no exception is thrown.
        String a = start_time == null ? "" : start_time;
        String b = o.start_time == null ? "" : o.start_time;
        // String.compareTo stops at the first differing char: for two values that differ only in
        // hour, "09" against "10", it compares '0' with '1', so the 09 entry sorts first.
        return a.compareTo(b);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status is a private field of BaseBean, so it is written through the getter here and
        // restored with setStatus in the Parcel constructor.
        dest.writeString(getStatus());
        dest.writeString(cid);
        dest.writeString(name);
        dest.writeString(normal_password);
        dest.writeString(main_password);
        dest.writeString(start_time);
        dest.writeString(stop_time);
        dest.writeString(detail);
        dest.writeString(host_video);
        dest.writeString(member_video);
        dest.writeString(before_host);
        dest.writeString(user_only);
        dest.writeString(public_conf);
        dest.writeString(live_conf);
        dest.writeString(banner_content);
        dest.writeString(banner_color);
        dest.writeString(banner_size);
        dest.writeString(banner_background);
        // The ints are written after all the strings, not in their declared position, so the
        // reader must take them in exactly this order.
        dest.writeInt(conf_status);
        dest.writeInt(repeat);
        dest.writeInt(max_member);
        // isFirst is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(isFirst ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back what writeToParcel wrote, in the same sequence. Adding, removing or reordering a
     * value in only one of the two methods shifts every later read and corrupts the rebuilt bean.
     */
    protected ConfBean(Parcel in) {
        setStatus(in.readString());
        cid = in.readString();
        name = in.readString();
        normal_password = in.readString();
        main_password = in.readString();
        start_time = in.readString();
        stop_time = in.readString();
        detail = in.readString();
        host_video = in.readString();
        member_video = in.readString();
        before_host = in.readString();
        user_only = in.readString();
        public_conf = in.readString();
        live_conf = in.readString();
        banner_content = in.readString();
        banner_color = in.readString();
        banner_size = in.readString();
        banner_background = in.readString();
        conf_status = in.readInt();
        repeat = in.readInt();
        max_member = in.readInt();
        // Any non-zero byte is read as true.
        isFirst = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild a ConfBean from a Parcel, such as an
     * Intent extra.
     */
    public static final Creator<ConfBean> CREATOR = new Creator<ConfBean>() {
        @Override
        public ConfBean createFromParcel(Parcel source) {
            return new ConfBean(source);
        }

        @Override
        public ConfBean[] newArray(int size) {
            // Returns an array of nulls, which the framework then fills.
            return new ConfBean[size];
        }
    };

}
