/*
 * A lazily created singleton. Its constructor creates the chat callback object and registers it
 * with ChatRequest, and it runs only once because sInstance is never reset.
 */
package com.fenronix.khb.agent;

import com.fenronix.callbackimp.chatimpl.ChatRequestCallbackImp;
import com.fenronix.jni.ChatRequest;

/**
 * Conference chat: registers the chat callbacks (ChatRequestCallbackImp) with the SDK.
 */
public class ChatAgent {

    private static ChatAgent sInstance;

    private final ChatRequestCallbackImp mCallback = new ChatRequestCallbackImp();

    private ChatAgent() {
        ChatRequest.getInstance().addCallback(mCallback);
    }

    public static synchronized ChatAgent getInstance() {
        if (sInstance == null) {
            sInstance = new ChatAgent();
        }
        return sInstance;
    }
}
