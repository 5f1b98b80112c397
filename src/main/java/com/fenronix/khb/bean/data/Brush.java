package com.fenronix.khb.bean.data;

import java.io.Serializable;

/**
 * Fill of a label; the line labels drawn here carry none.
 */
public class Brush implements Serializable {
    private static final long serialVersionUID = 1L;
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
