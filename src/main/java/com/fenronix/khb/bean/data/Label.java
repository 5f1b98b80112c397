/*
 * Models a whiteboard annotation with its share, page and id, a list of points, a pen and a brush,
 * and turns it into XML for WBRequest. toXml wraps the points and pen in an element named by
 * labelType. changeLabelData and sendLabelData send that text and its length to change or append
 * whiteboard data, then log it. Subclasses supply the concrete kind, and deleteSelf does nothing
 * in this class.
 */
package com.fenronix.khb.bean.data;

import android.graphics.Point;

import com.fenronix.jni.WBRequest;
import com.fenronix.khb.utils.KhbLog;

import java.io.Serializable;
import java.util.List;

public abstract class Label implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Default root element name used by toXml; setLabelType changes the tag written.
     */
    private String labelType = "TFreedomLineMeta";
    private String shareId;
    private int pageId;
    private String id;
    private List<Point> points;
    private Pen pen;
    private Brush brush;


    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public Brush getBrush() {
        return brush;
    }

    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Pen getPen() {
        return pen;
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    public List<Point> getPoints() {
        return points;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "Label [pen=" + pen + ", points=" + points + ", id=" + id + ", brush=" + brush + "]";
    }


    public String toXml() {
        String prefix = labelType;
        // Needs a non-null pen, or getPen() throws; a null id is written as the text "null".
        // Example: with the default type, id a1 and points (1,2) and (3,4), the output is a
        // TFreedomLineMeta element with ID a1, a Points line "1 2 3 4" and a Pen line.
        String start = "<" + prefix + " ID=\"" + getId() + "\">\n";
        String end = "</" + prefix + ">";
        String point = getPointsStr(getPoints());
        // The brush is not written; only the pen's color and width vary between outputs.
        String pen = "<Pen Align=\"PenAlignmentCenter\" Color=\"" + getPen().getColor()
                + "\" DashStyle=\"DashStyleSolid\" EndCap=\"lcdRound\" LineJoin=\"LineJoinRound\" StartCap=\"lcdRound\" Width=\""
                + getPen().getWidth() + "\"/>\n";
        String head = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n";
        return head + start + point + pen + end;
    }

    public String getPointsStr(List<Point> points) {
        // A null or empty list produces no Points element at all.
        if (points == null || points.size() == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (Point p : points) {
            sb.append(" ");
            sb.append(p.x);
            sb.append(" ");
            sb.append(p.y);
        }
        // trim removes the leading space added before the first x.
        return "<Points>" + sb.toString().trim() + "</Points>\n";
    }


    /**
     * 更新标注
     */
    public void changeLabelData() {
        String labelStr = toXml();
        // The length passed is the char count of the XML string.
        WBRequest.getInstance().ChangeWBoardData(shareId, pageId, id, labelStr, labelStr.length(), true);
        KhbLog.e("shareId: "+shareId+ " pageId: "+pageId+ " id: "+id +" labelStr:"+labelStr);
    }


    /**
     * 发送标注数据
     */
    public void sendLabelData() {
        String labelStr = toXml();
        WBRequest.getInstance().AppendWBoardData(shareId, pageId, id, labelStr, labelStr.length(), true);
        KhbLog.e("shareId: "+shareId+ " pageId: "+pageId+ " id: "+id +" labelStr:"+labelStr);
    }

    /**
     * The body is empty, so calling this has no effect unless a subclass overrides it.
     */
    public void deleteSelf(String reason, int code) {

    }



}
