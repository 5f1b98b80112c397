/*
 * Takes one server permission report, looks up the live Conf and Client from the Holder singleton,
 * updates their speak, share-right or chair fields, and then posts InnerMsgManager messages so the
 * screens can react. handlePermission is the single entry point and chooses one of three private
 * handlers by permission type. The handlers share the Conf instance, so the order matters: each
 * reads the old holder of a right before overwriting it, which is how it knows whether this client
 * gained or lost something.
 */
package com.fenronix.khb.controler;

import com.fenronix.khb.Holder;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.SoundStateEnum;

/**
 * Applies a permission change the server reports (OnGrantPermissionCallback) to the conference
 * state and tells the screens.
 */
public class PermissionPresenter {

    public static void handlePermission(long clientId, PermissionTypeEnum type, PermissionStatusEnum status) {
        Holder holder = Holder.getInstance();
        Conf conf = holder.getConf();
        // Reports that arrive outside a conference are dropped without any message.
        if (conf == null) return;
        switch (type) {
            case PERMISSION_TYPE_SPEAK:
                handleSpeak(holder, clientId, status);
                break;
            case PERMISSION_TYPE_CONTROL:
                handleControl(holder, conf, clientId, status);
                break;
            case PERMISSION_TYPE_CHAIR:
                handleChair(holder, conf, clientId, status);
                break;
        }
    }

    /**
     * Speaking granted opens the client's microphone, anything else closes it.
     */
    private static void handleSpeak(Holder holder, long clientId, PermissionStatusEnum status) {
        Client client = holder.getClient(clientId);
        if (client == null) return;
        // Only GRANTED opens the microphone; NORMAL and APPLYING both leave the client muted.
        boolean speak = status == PermissionStatusEnum.GRANTED;
        client.setMute(!speak);
        client.setSoundState(speak ? SoundStateEnum.OPENED : SoundStateEnum.NORMAL);
        // The message is sent only when the client is known; an unknown id returns earlier and
        // sends nothing.
        InnerMsgManager.sendMessage(MessageType.CONF_SPEAK_RIGHT_CHANGE);
    }

    /**
     * The control (share) right: 8194 / 16386 tell this client it got / lost it; an application
     * (APPLYING) is passed on to the chair as 8195 with the applicant.
     */
    private static void handleControl(Holder holder, Conf conf, long clientId, PermissionStatusEnum status) {
        switch (status) {
            case GRANTED:
                conf.setShareRightClientId(clientId);
                if (holder.isSelf(clientId)) InnerMsgManager.sendMessage(MessageType.GET_SHARE_RIGHT);
                break;
            case NORMAL:
                // NORMAL clears the share right only for its current holder, so a NORMAL report
                // about any other client changes nothing.
                if (conf.getShareRightClientId() == clientId) {
                    conf.setShareRightClientId(0);
                    if (holder.isSelf(clientId)) InnerMsgManager.sendMessage(MessageType.LOSE_SHARE_RIGHT);
                }
                break;
            case APPLYING:
                // An application is passed on only on the chair's device; other clients just
                // refresh the list.
                if (holder.selfIsChair()) InnerMsgManager.sendMessage(MessageType.APPLY_SHARE_RIGHT, clientId);
                break;
        }
        // Every status ends with a list refresh, even one that changed nothing.
        InnerMsgManager.sendMessage(MessageType.REFRESH_USER_LIST_UI);
    }

    /**
     * A new chair: 8193 when it is this client, 16385 when this client was the chair before.
     */
    private static void handleChair(Holder holder, Conf conf, long clientId, PermissionStatusEnum status) {
        // The old chair is read before any write so the later comparison can tell whether the
        // chair moved.
        long oldChair = conf.getChairId();
        if (status == PermissionStatusEnum.GRANTED) {
            conf.setChairId(clientId);
            Client client = holder.getClient(clientId);
            if (client != null) conf.setChairNickName(client.getNickName());
            // A repeated grant to the same self client (oldChair == clientId) does not resend the
            // gain message.
            if (oldChair != clientId && holder.isSelf(clientId)) InnerMsgManager.sendMessage(MessageType.GET_CHAIR);
        } else if (status == PermissionStatusEnum.NORMAL && oldChair == clientId) {
            // -1 is the value this method writes when no client holds the chair; the share right
            // uses 0 for its empty state.
            conf.setChairId(-1);
            conf.setChairNickName(null);
        } else {
            // APPLYING, and NORMAL for a client that is not the chair, leave the state alone and
            // send no refresh.
            return;
        }
        // This covers both branches: for example, with chair 5 being self and GRANTED for 7,
        // chairId becomes 7, 5 != 7 and isSelf(5) holds, so this client is told it lost the chair.
        if (oldChair != conf.getChairId() && holder.isSelf(oldChair)) InnerMsgManager.sendMessage(MessageType.LOSE_CHAIR);
        InnerMsgManager.sendMessage(MessageType.REFRESH_USER_LIST_UI);
    }
}
