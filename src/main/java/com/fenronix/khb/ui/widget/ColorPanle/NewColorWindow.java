package com.fenronix.khb.ui.widget.ColorPanle;

import android.app.Activity;

/**
 * Pen picker opened from the colour tool of the tool bar: a horizontal popup of colours and pen widths.
 */
public class NewColorWindow extends BaseColorWindow {
    private onItemClickListener mListener;

    public NewColorWindow(Activity activity) {
        super(activity, false);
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
