package com.fenronix.khb.bean.data;

/**
 * One page of a share: its number and the path of its rendered image ("" for a blank whiteboard page).
 */
public class Page {
    private int index;
    private String wbid;
    private String paths;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setWbid(String wbid) {
        this.wbid = wbid;
    }

    public String getPaths() {
        return paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }
}
