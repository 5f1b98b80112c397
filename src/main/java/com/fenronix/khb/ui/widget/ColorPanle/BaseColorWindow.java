/*
 * Builds a popup pen picker from two strips of ColorView swatches, six colours and three pen
 * widths, set side by side when vertical and stacked otherwise. A tap on either strip stores that
 * choice and calls pick, which passes the current colour and width to the subclass's onPicked and
 * then closes the popup. The choice that was not tapped keeps its last value.
 */
package com.fenronix.khb.ui.widget.ColorPanle;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The pen picker shared by ColorWindow and NewColorWindow: a row of colours and a row of pen
 * widths. A pick reports the colour, the pen width and the swatch's inner radius rate, and closes
 * the popup.
 */
abstract class BaseColorWindow extends PopupWindow {
    static final int[] COLORS = {Color.RED, Color.parseColor("#FF9800"), Color.YELLOW,
            Color.parseColor("#4CAF50"), Color.BLUE, Color.BLACK};
    /**
     * Pen widths in pixels, and the inner radius rate each shows on a ColorView.
     */
    static final int[] WIDTHS = {3, 6, 12};
    /**
     * Parallel to WIDTHS, because pick reads both arrays at mWidthIndex, so the two must keep the
     * same length.
     */
    static final int[] RATES = {30, 55, 85};

    /**
     * The last picks last as long as this popup object: red and the middle width (6 px, rate 55)
     * until a swatch is tapped.
     */
    private int mColor = COLORS[0];
    private int mWidthIndex = 1;

    BaseColorWindow(Activity activity, boolean vertical) {
        super(activity);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        // When vertical, the two strips become columns side by side; otherwise they are rows, one
        // above the other.
        root.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        LinearLayout colors = new LinearLayout(activity);
        colors.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        for (final int color : COLORS) {
            ColorView cv = new ColorView(activity);
            cv.setColor(color);
            // Rate 100 fills the whole inside of the ring, so a colour swatch shows only its
            // colour and no width.
            cv.setInnerCircleRadiusRate(100);
            cv.setOnClickListener(v -> {
                mColor = color;
                pick();
            });
            colors.addView(cv, new LinearLayout.LayoutParams(size, size));
        }
        LinearLayout widths = new LinearLayout(activity);
        widths.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        for (int i = 0; i < WIDTHS.length; i++) {
            final int index = i;
            ColorView cv = new ColorView(activity);
            cv.setColor(Color.DKGRAY);
            cv.setInnerCircleRadiusRate(RATES[i]);
            cv.setOnClickListener(v -> {
                mWidthIndex = index;
                pick();
            });
            widths.addView(cv, new LinearLayout.LayoutParams(size, size));
        }
        root.addView(colors);
        root.addView(widths);
        setContentView(root);
        // The colour strip gives the long side and the two strips give the short side; vertical at
        // 36 dp this makes a popup 72 dp wide and 216 dp tall.
        int longSide = size * COLORS.length;
        int shortSide = size * 2;
        setWidth(vertical ? shortSide : longSide);
        setHeight(vertical ? longSide : shortSide);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Both values are always reported, so tapping the 12 px width before any colour sends red, 12,
     * 85.
     */
    private void pick() {
        onPicked(mColor, WIDTHS[mWidthIndex], RATES[mWidthIndex]);
        dismiss();
    }

    abstract void onPicked(int color, int width, int innerRadius);
}
