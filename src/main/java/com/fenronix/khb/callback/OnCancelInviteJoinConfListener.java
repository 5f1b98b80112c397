package com.fenronix.khb.callback;

/**
 * The inviter withdrew an invitation received before.
 */
public interface OnCancelInviteJoinConfListener {
    void onCancelInviteJoinConf(long confId, long inviterId);
}
