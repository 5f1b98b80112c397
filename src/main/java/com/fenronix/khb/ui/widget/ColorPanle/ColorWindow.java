package com.fenronix.khb.ui.widget.ColorPanle;

import android.app.Activity;

/**
 * Pen picker opened from the pen swatch: a vertical popup of colours and pen widths.
 */
public class ColorWindow extends BaseColorWindow {
    private onItemClickListener mListener;

    public ColorWindow(Activity activity) {
        super(activity, true);
    }

    public void setmListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    void onPicked(int color, int width, int innerRadius) {
        if (mListener != null) {
            mListener.onItemClick(color, width, innerRadius);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int color, int width, int innerRadius);
    }
}
