package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;

/**
 * Reply of the face upload: the new face image.
 */
public class ImageBean extends BaseBean {
    private String face;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
