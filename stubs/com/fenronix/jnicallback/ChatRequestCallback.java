// Stand-in for the native meeting SDK's chat callback interface (no native SDK in this build).
package com.fenronix.jnicallback;

public interface ChatRequestCallback {

    /** A chat text from another member; time in seconds, chatData the TChatData XML bytes. */
    void OnRecvChatTextCallback(long confId, int chatID, long fromUserId, long time, byte[] chatData);

    /** The own chat text was delivered; chatData is the sent XML. */
    void OnSendChatTextCallback(long confId, long receiverId, String chatData);

    void OnRecvChatPictureCallback(long clientId, int chatID, long senderUid, long time, byte[] data, int len);

    void OnSendChatPictureCallback(long confId, long receiverId, byte[] chatData, int status);
}
