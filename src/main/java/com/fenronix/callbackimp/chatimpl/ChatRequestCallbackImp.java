/*
 * Turns incoming chat text into ChatMsg objects and stores them in the shared Holder; the send and
 * picture callbacks are accepted but do nothing.
 */
package com.fenronix.callbackimp.chatimpl;

import com.fenronix.jnicallback.ChatRequestCallback;
import com.fenronix.khb.Holder;
import com.fenronix.khb.ui.chat.bean.ChatMsg;
import com.fenronix.khb.utils.XmlParser;

import java.io.ByteArrayInputStream;
import java.util.List;

public class ChatRequestCallbackImp implements ChatRequestCallback {

    @Override
    public void OnRecvChatTextCallback(long confId, int chatID,
                                       long from, long time, byte[] chatData) {

        // The received time is multiplied by 1000 before parsing, so a value of 5 reaches the
        // parser as 5000; the sender id is handed to the parser as well.
        List<ChatMsg> chatMsgList = XmlParser.ParserChatMessage(
                new ByteArrayInputStream(chatData), time * 1000,from);

        // The whole parsed list goes to Holder in a single call.
        Holder.getInstance().addMessage(chatMsgList);
    }


    /***
     *IM 文字发送回调
     * @param confId
     * @param receiverId
     * @param chatData
     */
    @Override
    public void OnSendChatTextCallback(long confId, long receiverId,
                                       String chatData) {

    }

    @Override
    public void OnRecvChatPictureCallback(long clientId, int chatID,
                                          long nSenderUID, long nTime, byte[] pdata, int nLen) {

    }

    @Override
    public void OnSendChatPictureCallback(long confId, long receiverId,
                                          byte[] chatData, int status) {
    }


}
