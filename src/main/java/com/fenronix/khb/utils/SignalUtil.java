package com.fenronix.khb.utils;

/**
 * Builds the XML signals sent through ConfRequest that have no model class of their own.
 */
public class SignalUtil {

    /**
     * Signal for ConfRequest.kickConf: names the member to remove, e.g. {@code <xml><kick DstUserID='12'/></xml>}.
     */
    public static String getKickSignal(long clientId) {
        return "<xml><kick DstUserID='" + clientId + "'/></xml>";
    }
}
