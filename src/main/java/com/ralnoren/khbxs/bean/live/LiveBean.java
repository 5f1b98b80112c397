/*
 * Holds one live session's listing data, lets it travel between Android components as a
 * Parcelable, and lets it be sorted by start time. writeToParcel and the Parcel constructor handle
 * the same fourteen fields in the same order, and CREATOR connects that constructor to the
 * framework. compareTo parses both start_time strings with a fresh date formatter and orders by
 * them, with later start times first by default; sortRollBack flips that direction for one bean.
 * The rollBack flag is not written to the Parcel, so every bean rebuilt from one starts with
 * rollBack true.
 */
package com.ralnoren.khbxs.bean.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveBean implements Parcelable,Comparable<LiveBean> {

    private String cid;
    /**
     * Kept as a raw string; nothing in this class parses create_time or stop_time, unlike
     * start_time.
     */
    private String create_time;
    private String detail;
    private int link_type;
    private int live_status;
    private String main_password;
    private int max_member;
    private int member;
    private String name;
    private String normal_password;
    private int schedule_type;
    /**
     * The only field compareTo reads. It must follow yyyy-MM-dd HH:mm:ss, the formatter's pattern,
     * to take part in the ordering.
     */
    private String start_time;
    private String stop_time;
    /**
     * Changed only through setFirst. It defaults to false and is parceled as a single byte.
     */
    private boolean isFirst;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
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

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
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

    public int getSchedule_type() {
        return schedule_type;
    }

    public void setSchedule_type(int schedule_type) {
        this.schedule_type = schedule_type;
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

    @Override
    public int describeContents() {
        // Zero means the parceled content holds no file descriptors; every field written is a
        // plain string, int or byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads fields back by
        // position, so adding, removing or reordering a field must be done in both places, or
        // every later field is read from the wrong place.
        dest.writeString(this.cid);
        dest.writeString(this.create_time);
        dest.writeString(this.detail);
        dest.writeInt(this.link_type);
        dest.writeInt(this.live_status);
        dest.writeString(this.main_password);
        dest.writeInt(this.max_member);
        dest.writeInt(this.member);
        dest.writeString(this.name);
        dest.writeString(this.normal_password);
        dest.writeInt(this.schedule_type);
        dest.writeString(this.start_time);
        dest.writeString(this.stop_time);
        // The flag goes out as 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. rollBack is not among them, so
     * it keeps its initial value of true.
     */
    protected LiveBean(Parcel in) {
        this.cid = in.readString();
        this.create_time = in.readString();
        this.detail = in.readString();
        this.link_type = in.readInt();
        this.live_status = in.readInt();
        this.main_password = in.readString();
        this.max_member = in.readInt();
        this.member = in.readInt();
        this.name = in.readString();
        this.normal_password = in.readString();
        this.schedule_type = in.readInt();
        this.start_time = in.readString();
        this.stop_time = in.readString();
        this.isFirst = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract; the framework looks it up by this exact name to rebuild
     * single beans and arrays of them.
     */
    public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel source) {
            return new LiveBean(source);
        }

        @Override
        public LiveBean[] newArray(int size) {
            return new LiveBean[size];
        }
    };

    // true: later start times sort first
    private boolean rollBack = true;
    /**
     * Changes only this bean's direction. compareTo reads the flag of the bean it is called on,
     * never that of the argument.
     */
    public void sortRollBack(boolean c){
        rollBack = c;
    }
    @Override
    public int compareTo(@NonNull LiveBean o) {
       // A new formatter is built on each call, and the fixed Locale keeps parsing independent of
       // the device locale. Example: a start_time of "12:00" with no date part throws
       // ParseException, the stack trace is printed, and that bean is handled as if it had no
       // start time.
       SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        Date fDate = null;
        Date sDate = null;
        try {
            fDate = start_time == null ? null : fm.parse(start_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            sDate = o.start_time == null ? null : fm.parse(o.start_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A missing or unreadable start time sorts after every readable one.
        if (fDate == null || sDate == null) {
            return fDate == null ? (sDate == null ? 0 : 1) : -1;
        }
        // Equal start times return 0. With rollBack true, the later start gives -1 and sorts
        // first; with false the order is reversed.
        if (fDate.getTime() == sDate.getTime()) {
            return 0;
        }
        if (fDate.getTime() > sDate.getTime()) {
            if (rollBack){
                return -1;
            }
            return 1;
        } else {
           if (rollBack){
               return 1;
           }
            return -1;
        }
    }
}
