package com.fenronix.khb.ui.palette2;

/**
 * The drawing tools of a shared page, and the XML type a laser stroke travels under (other
 * strokes are TFreedomLineMeta lines; a highlighter stroke differs only by its translucent, wide
 * pen).
 */
public class PaletteLabel {
    public static final String PENCIL = "pencil";
    public static final String HIGH_LIGHT = "high_light";
    public static final String LASER = "laser";
    public static final String ERASER = "eraser";

    /**
     * Label type of a laser stroke: it is shown for LASER_SHOW_MS, then removed.
     */
    public static final String LASER_META = "TLaserLineMeta";
    public static final long LASER_SHOW_MS = 1500;
}
