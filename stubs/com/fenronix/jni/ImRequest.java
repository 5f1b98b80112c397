// Stand-in for the native meeting SDK's login (IM) requests: forwards to the in-process MeetingServer.
package com.fenronix.jni;

import com.XunLiu.jni.NativeInitializer;

import com.fenronix.jnicallback.ImRequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Login to the conference server; answers arrive on the registered ImRequestCallbacks. */
public class ImRequest {

    private static final ImRequest INSTANCE = new ImRequest();
    final List<ImRequestCallback> callbacks = new CopyOnWriteArrayList<>();
    private long siteId;
    private String name = "";

    private ImRequest() {
    }

    public static ImRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(ImRequest self) {
        return NativeInitializer.isInitialized();
    }

    public void addCallback(ImRequestCallback cb) {
        if (!callbacks.contains(cb)) callbacks.add(cb);
    }

    public void removeCallback(ImRequestCallback cb) {
        callbacks.remove(cb);
    }

    /** The conference server the app logs in to and meets on. */
    public void setServerAddress(String ip, int port) {
        MeetingServer.setLocalAddress(ip, port);
    }

    /** Who logs in: siteId is the user id (0 = let the server give one). */
    public void setClientInfo(long siteId, String name, String os) {
        this.siteId = siteId;
        this.name = name == null ? "" : name;
    }

    /** Answered by OnLoginResult. */
    public void login() {
        if (MeetingServer.localServer() == null) {
            Dispatcher.post(() -> {
                for (ImRequestCallback cb : callbacks) cb.OnLoginResult(ImRequestCallback.LOGIN_NO_SERVER, 0);
            });
            return;
        }
        MeetingServer.withLocal((s, p) -> s.login(p, siteId, name));
    }

    public void logout() {
        MeetingServer.withLocal((s, p) -> s.logout(p));
    }
}
