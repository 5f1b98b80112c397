/*
 * Mutable bean for one chat entry: its id, text, sender name and id, time, a flag for whether to
 * show the time, and an auto-reply marker string. Only isMine derives a value: it compares the
 * sender id with this client through Holder each time it is called.
 */
package com.fenronix.khb.ui.chat.bean;

import com.fenronix.khb.Holder;

/**
 * One chat message of the conference. It is "mine" when it was sent by this client.
 */
public class ChatMsg {
    private String id;
    private String content;
    private String name;
    private long userId;
    /**
     * Stored as given; no unit or conversion is applied here.
     */
    private long time;
    /**
     * Only stored here; nothing in this class decides when it is true.
     */
    private boolean showTime;
    /**
     * A string flag rather than a boolean, defaulting to "False".
     */
    private String isAutoReply = "False";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public String getIsAutoReply() {
        return isAutoReply;
    }

    public void setIsAutoReply(String isAutoReply) {
        this.isAutoReply = isAutoReply;
    }

    /**
     * Worked out on every call rather than stored, so it follows the Holder's current notion of
     * self.
     */
    public boolean isMine() {
        return Holder.getInstance().isSelf(userId);
    }
}
