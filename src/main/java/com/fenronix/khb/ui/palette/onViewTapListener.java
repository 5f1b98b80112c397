package com.fenronix.khb.ui.palette;

import android.view.View;

/**
 * A single tap on a shared page (the meeting screen shows its menu then).
 */
public interface onViewTapListener {
    void tap(View view);
}
