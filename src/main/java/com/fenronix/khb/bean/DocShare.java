/*
 * Mutable state of one share, filled through setters. The page list and the label map are created
 * once and handed out by reference, so callers add pages and labels into them in place rather than
 * replacing them.
 */
package com.fenronix.khb.bean;

import android.util.SparseArray;

import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * A shared whiteboard (type 1) or document: its pages and the labels drawn on each 0-based page.
 */
public class DocShare {
    private String filename;
    private boolean isWb;
    private int type;
    private int bussinesstype;
    private long fromUserID;
    private long confId;
    private String wBoardID;
    private int pageNum;
    /**
     * Final and returned as is by getPages, so adding to or clearing the returned list changes
     * this share.
     */
    private final List<Page> pages = new ArrayList<>();
    /**
     * Keyed by page index. SparseArray.get returns null for a page with no labels yet, so a list
     * must be put in before labels are added.
     */
    private final SparseArray<List<Label>> data = new SparseArray<>();

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public boolean isWb() {
        return isWb;
    }

    public void setWb(boolean wb) {
        isWb = wb;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBussinesstype(int bussinesstype) {
        this.bussinesstype = bussinesstype;
    }

    public long getFromUserID() {
        return fromUserID;
    }

    public void setFromUserID(long fromUserID) {
        this.fromUserID = fromUserID;
    }

    public long getConfId() {
        return confId;
    }

    public void setConfId(long confId) {
        this.confId = confId;
    }

    public String getWBoardID() {
        return wBoardID;
    }

    public void setWBoardID(String wBoardID) {
        this.wBoardID = wBoardID;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<Page> getPages() {
        return pages;
    }

    public SparseArray<List<Label>> getData() {
        return data;
    }
}
