// Stand-in for the native meeting SDK's conference callback interface (no native SDK in this build).
package com.fenronix.jnicallback;

import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;

/**
 * Conference events. Order on entering: onEnterConf; on success the members (self first, isSelf
 * true) and their devices, permissions, the first OnModifyConfDesc, languages, mixers, sync list,
 * live, shares (on WBRequestCallback), then onConfEnd ("entering finished").
 */
public interface ConfRequestCallback {

    /** joinResult of onEnterConf. */
    int JOIN_OK = 0;
    int JOIN_WRONG_PASSWORD = 1;
    /** No server address set, no conference id, or already in a conference. */
    int JOIN_UNKNOWN_STATE = 2;
    int JOIN_CONF_LOCKED = 3;

    /** reason of OnExitConf. */
    int EXIT_SELF = 0;
    int EXIT_KICKED = 1;

    /** reason of OnInviteJoinConfResponse. */
    int INVITE_ACCEPT = 0;
    int INVITE_REFUSE = 1;
    int INVITE_OFFLINE = 2;

    // ---- entering ----
    void onEnterConf(long confId, long timeStamp, String confDesc, int joinResult);

    /** All initial conference data has been delivered. */
    void onConfEnd(long confId);

    @Deprecated
    void OnGetConfList(String confList);

    // ---- description, permissions, notices ----
    /** confXml: {@code <ConfDesc lockconf=".." lockshare=".." freeapply=".." syncdesktop=".." videomode=".." layout=".." shareuserid=".." datauitype=".."/>} */
    void OnModifyConfDesc(long confId, String confXml);

    void OnGrantPermissionCallback(long clientId, PermissionTypeEnum type, PermissionStatusEnum status);

    void OnConfNotify(String xml, String creatorXml);

    /** The chair muted everybody. */
    void OnConfMute();

    // ---- members and devices ----
    void OnMemberEnter(long confId, long clientId, String nickName, int ueType, boolean isSelf);

    void OnMemberExit(long confId, long clientId);

    void OnAddVideoDevice(long clientId, String mediaId, String name, boolean disabled);

    void OnRemoveVideoDevice(long clientId, String mediaId);

    void OnVideoDeviceDisabled(long clientId, String mediaId, boolean disabled);

    void OnCreateVideoMixer(String mixerId, String mixerName, int monitorIndex, int mixMode, long ownerClientId);

    void OnDestroyVideoMixer(String mixerId);

    // ---- video sync ----
    /** data: {@code <xml><video DstDeviceID='..' DstUserID='..' Full='0' PageId='0' IsSyncing='1' Pos='n'/>...</xml>} */
    void OnConfSyncOpenVideoCallback(String data);

    void OnConfSyncCloseVideoCallback(long connId, String syncVideo, boolean closeSelf);

    // ---- leaving ----
    /** This client left conference confId: reason EXIT_SELF (own exitConf) or EXIT_KICKED. */
    void OnExitConf(long confId, int reason);

    /** The connection to the conference server was lost. */
    void OnConfDisconnect(long confId);

    // ---- invitations (one-to-one calls) ----
    void OnRecvConfInvite(long confId, String password, long fromUserId, String fromName);

    /** reason: INVITE_ACCEPT / INVITE_REFUSE / INVITE_OFFLINE. */
    void OnInviteJoinConfResponse(long confId, long peerId, int reason);

    void OnCancelInviteJoinConf(long confId, long fromUserId);

    // ---- live ----
    void OnLiveStateChanged(long clientId, String vdId, String liveMediaId, boolean living);

    // ---- languages and speech text ----
    void OnUpdateLangcode(long userId, String lang);

    void OnRecvAudioText(long userId, String lang, boolean isEnd, String text, int len);
}
