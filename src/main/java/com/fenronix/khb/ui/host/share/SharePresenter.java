package com.fenronix.khb.ui.host.share;

import com.fenronix.khb.Holder;

/**
 * State of the share button of the meeting menu, read from the conference state in Holder.
 */
public class SharePresenter {

    public enum ShareBtnType {
        /**
         * Nobody shares: a tap offers the share sheet.
         */
        NORMAL_GREEN,
        /**
         * Someone else shares: a tap offers the share sheet, which takes the share over after a
         * confirmation.
         */
        SHARING_GREEN,
        /**
         * This client shares: a tap stops the share.
         */
        CLOSE_RED,
        APPLY_RED,
        APPLY_BLUE
    }

    public ShareBtnType getShareBtnType() {
        Holder holder = Holder.getInstance();
        if (!holder.isSharing()) {
            return ShareBtnType.NORMAL_GREEN;
        }
        return holder.selfIsSharing() ? ShareBtnType.CLOSE_RED : ShareBtnType.SHARING_GREEN;
    }
}
