package com.fenronix.khb.callback;

/**
 * The invited user answered: reason 0 = accepted, otherwise refused.
 */
public interface OnInviteJoinConfResponseListener {
    void onInviteJoinConfResponse(long confId, int reason, long peerId);
}
