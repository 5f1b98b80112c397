package com.ralnoren.khbxs.ui.chat.bean;

/**
 * One conversation thread: the table's column names and a row (SqlOperateHelper).
 */
public class IThreadColumn {
    public static final String TABLE = "im_thread";
    public static final String ID = "id";
    /** The mobile of the logged-in user the thread belongs to. */
    public static final String OWNER = "owner";
    /** The mobile of the other side. */
    public static final String CONTACT = "contact";
    /** The last message. */
    public static final String SNIPPET = "snippet";
    /** Time of the last message, in milliseconds. */
    public static final String DATE = "date";
    public static final String UNREAD = "unread";

    private long id;
    private String owner;
    private String contact;
    private String snippet;
    private long date;
    private int unread;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
