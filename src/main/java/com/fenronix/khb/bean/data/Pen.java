/*
 * Plain serializable value pair. The no-argument constructor leaves both colour and width at 0.
 */
package com.fenronix.khb.bean.data;

import java.io.Serializable;

/**
 * Stroke of a label: colour (ARGB int) and width in pixels.
 */
public class Pen implements Serializable {
    /**
     * Fixed at 1L so that serialized pens stay readable while the fields keep their names and
     * types.
     */
    private static final long serialVersionUID = 1L;
    private int color;
    private int width;

    public Pen() {
    }

    public Pen(int color, int width) {
        this.color = color;
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // For example, new Pen(5, 3) gives "Pen [color=5, width=3]".
        return "Pen [color=" + color + ", width=" + width + "]";
    }
}
