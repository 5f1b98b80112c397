package com.fenronix.khb.callback;

/**
 * Another user invites this one into a conference; answer with KhbAgent.responseConfInvite.
 */
public interface OnRecvConfInviteListener {
    void onRecvConfInvite(long confId, String password, long inviterId, String inviterName);
}
