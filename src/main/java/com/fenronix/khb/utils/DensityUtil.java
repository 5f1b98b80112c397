package com.fenronix.khb.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen measures of the meeting screens.
 */
public class DensityUtil {

    /**
     * The real size of the default display in pixels (status and navigation bars included).
     */
    public static Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }
}
