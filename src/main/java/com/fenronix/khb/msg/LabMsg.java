/*
 * Carries one whiteboard label event: message type, page id and wb id, plus either a full Label or
 * only a label id, depending on which constructor built it. Fields that the chosen constructor
 * skips stay null. labelId has no setter, so only the second constructor can supply it.
 */
package com.fenronix.khb.msg;

import com.fenronix.khb.bean.data.Label;

public class LabMsg
{
    private int msgType;
    private int pageId;

    private String wbId;
    private Label mLabel;
    private String labelId;

    public LabMsg(int msgType, String wbId, int pageId, Label mLabel)
    {
        this.msgType = msgType;
        this.pageId = pageId;
        this.wbId = wbId;
        this.mLabel = mLabel;
    }
    /**
     * Takes pageId before wbId, the reverse of the other two constructors.
     */
    public LabMsg(int msgType, int pageId, String wbId, String labelId)
    {
        this.msgType = msgType;
        this.pageId = pageId;
        this.wbId = wbId;
        this.labelId = labelId;
    }

    public String getLabelId() {
        return labelId;
    }

    public LabMsg(int msgType, String wbId, int pageId)
    {
        this.msgType = msgType;
        this.pageId = pageId;
        this.wbId = wbId;
    }
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public String getWbId() {
        return wbId;
    }

    public void setWbId(String wbId) {
        this.wbId = wbId;
    }

    public Label getLabel() {
        return mLabel;
    }

    public void setLabel(Label label) {
        mLabel = label;
    }
}
