// Stand-in for the native meeting SDK's conference requests: forwards to the in-process MeetingServer.
package com.fenronix.jni;

import com.XunLiu.jni.NativeInitializer;

import com.fenronix.jnicallback.ConfRequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Conference requests; answers arrive on the registered ConfRequestCallbacks (SDK thread). */
public class ConfRequest {

    private static final ConfRequest INSTANCE = new ConfRequest();
    final List<ConfRequestCallback> callbacks = new CopyOnWriteArrayList<>();

    private ConfRequest() {
    }

    public static ConfRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(ConfRequest self) {
        return NativeInitializer.isInitialized();
    }

    public void addCallback(ConfRequestCallback cb) {
        if (!callbacks.contains(cb)) callbacks.add(cb);
    }

    public void removeCallback(ConfRequestCallback cb) {
        callbacks.remove(cb);
    }

    /** The conference server (same address as ImRequest.setServerAddress). */
    public void setServerAddress(String ip, int port) {
        MeetingServer.setLocalAddress(ip, port);
    }

    /** Answered by onEnterConf (and, on success, the meeting data up to onConfEnd). */
    public void enterConf(final long confId, String nickName, String password) {
        if (MeetingServer.localServer() == null) {
            Dispatcher.post(() -> {
                for (ConfRequestCallback cb : callbacks) {
                    cb.onEnterConf(confId, System.currentTimeMillis(), "", ConfRequestCallback.JOIN_UNKNOWN_STATE);
                }
            });
            return;
        }
        MeetingServer.withLocal((s, p) -> s.enter(p, confId, nickName, password));
    }

    public void exitConf(long confId) {
        MeetingServer.withLocal((s, p) -> s.exit(p, confId));
    }

    public void kickConf(String signal) {
        MeetingServer.withLocal((s, p) -> s.kick(p, signal));
    }

    public void modifyConfDesc(String xml) {
        MeetingServer.withLocal((s, p) -> s.modifyConfDesc(p, xml));
    }

    public void applyForControlPermission(int type) {
        MeetingServer.withLocal((s, p) -> s.applyPermission(p, type));
    }

    public void releaseControlPermission(int type) {
        MeetingServer.withLocal((s, p) -> s.releasePermission(p, type));
    }

    public void grantPermission(long destId, int type, int status) {
        MeetingServer.withLocal((s, p) -> s.grantPermission(p, destId, type, status));
    }

    public void applyChair(String password) {
        MeetingServer.withLocal((s, p) -> s.applyChair(p, password));
    }

    public void syncConfOpenVideo(long confId, String xml) {
        MeetingServer.withLocal((s, p) -> s.syncOpen(p, xml));
    }

    public void cancelSyncConfOpenVideo(long confId, long clientId, String mediaId, boolean closeSelf) {
        MeetingServer.withLocal((s, p) -> s.syncClose(p, clientId, mediaId, closeSelf));
    }

    /** Live of device vdId of clientId; liveTagId becomes the live media id. */
    public void startLiveNoNative(String liveTagId, String dispatchUrl, long clientId, String vdId, int width, int height) {
        MeetingServer.withLocal((s, p) -> s.startLive(p, liveTagId, dispatchUrl, clientId, vdId));
    }

    public void stopLive(String mediaId) {
        MeetingServer.withLocal((s, p) -> s.stopLive(p, mediaId));
    }

    public void setRemoteSettingForDynEnc(long clientId, String xml) {
        MeetingServer.withLocal((s, p) -> s.setRemoteEncoding(p, clientId, xml));
    }

    public void updateLangcode(String lang) {
        MeetingServer.withLocal((s, p) -> s.updateLang(p, lang));
    }

    public void SendAudioText(long type, String lang, boolean isEnd, String text, int len) {
        MeetingServer.withLocal((s, p) -> s.audioText(p, lang, isEnd, text, len));
    }

    /** Invites a logged-in user into a meeting (one-to-one call). */
    public void inviteJoinConf(long confId, String password, long destUserId) {
        MeetingServer.withLocal((s, p) -> s.invite(p, confId, password, destUserId));
    }

    /** reason: ConfRequestCallback.INVITE_ACCEPT / INVITE_REFUSE; peerId = the inviter. */
    public void responseConfInvite(long confId, int reason, long peerId) {
        MeetingServer.withLocal((s, p) -> s.answerInvite(p, confId, reason, peerId));
    }

    public void cancelInviteJoinConf(long confId, long destUserId) {
        MeetingServer.withLocal((s, p) -> s.cancelInvite(p, confId, destUserId));
    }
}
