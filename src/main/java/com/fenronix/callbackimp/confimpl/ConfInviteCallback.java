/*
 * Handles the SDK's conference callbacks for members, video devices, leaving, invitations and live
 * state. Each one first updates the Holder singleton and then posts InnerMsgManager messages, so
 * screens that react read state that is already current. Work that reaches ConfAgent listeners, or
 * that removes a leaving member, is posted to the main thread with Run.onUiAsync. Each posted
 * action checks mConfAgent for null when it runs, not when it is posted.
 */
package com.fenronix.callbackimp.confimpl;

import android.util.LongSparseArray;

import com.fenronix.handler.Run;
import com.fenronix.handler.runable.Action;
import com.fenronix.khb.Holder;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.utils.KhbLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Members and their devices, leaving, disconnects, invitations and live: keeps Holder up to date
 * and tells the screens (member enter 8197 / exit 16387, list 16388, devices 8198, disconnect
 * 16384, own exit 16389) and the agent's listeners.
 */
abstract class ConfInviteCallback extends SyncVideoCallback {

    @Override
    public void OnMemberEnter(long confId, long clientId, String nickName, int ueType, boolean isSelf) {
        KhbLog.e("member enter: " + clientId + " " + nickName + " self:" + isSelf);
        Holder holder = Holder.getInstance();
        if (isSelf) holder.setSelfId(clientId);
        Client client = new Client(clientId, nickName, ueType);
        Client old = holder.getClient(clientId);
        // addClient replaces the Client with the same id, so a re-entering member inherits the old
        // device list. Without this, devices already reported for that id would be lost.
        if (old != null) client.setVdList(old.getVdList());
        holder.addClient(client);
        // Sent only after Holder holds the new Client, so receivers can look it up by clientId.
        InnerMsgManager.sendMessage(MessageType.MEMBER_ENTER_CONF, clientId);
    }

    /**
     * 16387 lets the video side close the member's videos first; the member then leaves Holder on
     * the main thread and the list is refreshed (16388).
     */
    @Override
    public void OnMemberExit(long confId, final long clientId) {
        KhbLog.e("member exit: " + clientId);
        final Holder holder = Holder.getInstance();
        // The chair is cleared to -1 at once on the callback thread, before the deferred removal
        // below.
        if (holder.isChair(clientId)) holder.getConf().setChairId(-1);
        // Taken before the post so the posted action can compare identity. If the id was unknown,
        // gone is null and the check below passes only while the id is still absent, where
        // clearClient does nothing.
        final Client gone = holder.getClient(clientId);
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // A member who has entered again in the meantime is another Client and stays.
                if (holder.getClient(clientId) == gone) {
                    InnerMsgManager.sendMessage(MessageType.MEMBER_EXIT_CONF, clientId);
                    holder.clearClient(clientId);
                }
                // Sent even when the member re-entered and stayed, so the list is always
                // refreshed.
                InnerMsgManager.sendMessage(MessageType.CLIENT_REMOVE_HOLDER);
            }
        });
    }

    @Override
    public void OnAddVideoDevice(long clientId, String mediaId, String name, boolean disabled) {
        VideoDevice vd = new VideoDevice();
        vd.setId(mediaId);
        vd.setClientId(clientId);
        vd.setVideoType(name);
        vd.setDisable(disabled);
        List<VideoDevice> list = new ArrayList<>();
        list.add(vd);
        LongSparseArray<List<VideoDevice>> map = new LongSparseArray<>();
        // A one-entry map keyed by the client id. addVideoDev also handles many clients per call.
        map.put(clientId, list);
        // mediaId is also passed as the default id, so a client without an available default
        // device gets this one as default in slot 0. An unknown client or an already known device
        // id leaves Holder unchanged.
        Holder.getInstance().addVideoDev(mediaId, map);
        // Both messages are sent even if addVideoDev ignored the device.
        InnerMsgManager.sendDeviceUpdateMessage(clientId, mediaId, DeviceMsg.ActionType.ADD);
        InnerMsgManager.sendMessage(MessageType.DEVICE_UPDATE);
    }

    @Override
    public void OnRemoveVideoDevice(long clientId, String mediaId) {
        // removeVideoDev returns null for an unknown client or device, and then nothing is sent.
        // Otherwise it also drops the device from the open set and clears it as default.
        if (Holder.getInstance().removeVideoDev(clientId, mediaId) == null) return;
        InnerMsgManager.sendDeviceUpdateMessage(clientId, mediaId, DeviceMsg.ActionType.REMOVE);
        InnerMsgManager.sendMessage(MessageType.DEVICE_UPDATE);
    }

    @Override
    public void OnVideoDeviceDisabled(long clientId, String mediaId, boolean disabled) {
        VideoDevice vd = Holder.getInstance().findVd(clientId, mediaId);
        if (vd == null) return;
        // Changes the VideoDevice stored in Holder directly, so every holder of that object sees
        // the new flag.
        vd.setDisable(disabled);
        InnerMsgManager.sendDevDisableMsg(clientId, mediaId);
        InnerMsgManager.sendMessage(MessageType.DEVICE_UPDATE);
    }

    /**
     * This client is out of the conference (own exit or kicked): the screen closes (16389) and
     * the exit listeners are told.
     */
    @Override
    public void OnExitConf(final long confId, int reason) {
        KhbLog.e("exit conf: " + confId + " reason:" + reason);
        // Sent at once from the callback thread; the exit listeners are told later on the main
        // thread.
        InnerMsgManager.sendMessage(MessageType.EXIT_CONF);
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                if (mConfAgent != null) mConfAgent.dispatchExitConf(confId);
            }
        });
    }

    @Override
    public void OnConfDisconnect(long confId) {
        KhbLog.e("conf disconnect: " + confId);
        // Only the screen is told; Holder keeps its conference state.
        InnerMsgManager.sendMessage(MessageType.DISCONNECT);
    }

    @Override
    public void OnRecvConfInvite(final long confId, final String password, final long fromUserId, final String fromName) {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                if (mConfAgent != null) mConfAgent.dispatchRecvConfInvite(confId, password, fromUserId, fromName);
            }
        });
    }

    @Override
    public void OnInviteJoinConfResponse(final long confId, final long peerId, final int reason) {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // dispatchInviteResponse takes reason before peerId, the reverse of this
                // callback's order.
                if (mConfAgent != null) mConfAgent.dispatchInviteResponse(confId, reason, peerId);
            }
        });
    }

    @Override
    public void OnCancelInviteJoinConf(final long confId, final long fromUserId) {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                if (mConfAgent != null) mConfAgent.dispatchCancelInvite(confId, fromUserId);
            }
        });
    }

    /**
     * One live runs at a time in a conference: it is remembered in Holder while it runs.
     */
    @Override
    public void OnLiveStateChanged(long clientId, String vdId, String liveMediaId, boolean living) {
        Holder holder = Holder.getInstance();
        if (living) {
            // A start always overwrites whatever live was recorded before.
            holder.setCurrentLive(vdId, liveMediaId);
        } else if (liveMediaId != null && liveMediaId.equals(holder.getCurrentLiveMediaId())) {
            holder.setCurrentLive("", "");
        }
        // Sent for every change, including a stop that changed nothing.
        InnerMsgManager.sendMessage(MessageType.REFRESH_USER_LIST_UI);
    }
}
