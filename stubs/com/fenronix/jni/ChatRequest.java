// Stand-in for the native meeting SDK's chat requests: forwards to the in-process MeetingServer.
package com.fenronix.jni;

import com.XunLiu.jni.NativeInitializer;

import com.fenronix.jnicallback.ChatRequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRequest {

    private static final ChatRequest INSTANCE = new ChatRequest();
    final List<ChatRequestCallback> callbacks = new CopyOnWriteArrayList<>();

    private ChatRequest() {
    }

    public static ChatRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(ChatRequest self) {
        return NativeInitializer.isInitialized();
    }

    public void addCallback(ChatRequestCallback cb) {
        if (!callbacks.contains(cb)) callbacks.add(cb);
    }

    public void removeCallback(ChatRequestCallback cb) {
        callbacks.remove(cb);
    }

    /** destId 0 = everybody in the meeting. */
    public void sendChatText(long confId, int destId, byte[] xml, int len) {
        MeetingServer.withLocal((s, p) -> s.chat(p, confId, destId, xml, len));
    }
}
