package com.fenronix.khb.ui.widget.dialog.listener;

/**
 * Click on one of a NormalDialog's buttons.
 */
public interface OnBtnClickL {
    void onBtnClick();
}
