/*
 * Turns internal events into posts on the default EventBus, so UI and other subscribers learn of
 * conference, sharing, device, video and chat changes without holding references to each other.
 * Each static method wraps its arguments in a message object that carries a MessageType code, then
 * either posts it or posts it sticky. EventBus keeps a sticky post as the last event of that
 * message class, so a subscriber that registers later still receives it. Plain posts reach only
 * the subscribers registered at that moment. The switch-based overloads forward only the codes
 * they list and drop all others.
 */
package com.fenronix.khb.controler;

import android.os.Bundle;

import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.msg.ActiveWbMsg;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.msg.ExtrasMsg;
import com.fenronix.khb.msg.NewChatMsg;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.RecMsg;
import com.fenronix.khb.msg.ShareActionMsg;
import com.fenronix.khb.msg.ShareMsg;
import com.fenronix.khb.msg.SyncVdListMsg;
import com.fenronix.khb.msg.SyncVdListOpenMsg;
import com.fenronix.khb.msg.TipsMsg;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.type.VideoModeEnum;
import com.kotlin.data.bean.SyncGraphModeMsg;
import com.kotlin.data.bean.SyncVideoModeMsg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 内部用eventbus消息发送
 */
public class InnerMsgManager {


    /**
     * Codes that appear in neither group fall out of the switch, and nothing is posted for them.
     */
    public static void sendMessage(int what) {
        switch (what) {
            case MessageType.GET_CHAIR:
            case MessageType.GET_SHARE_RIGHT:
            case MessageType.CONF_MUTE:
            case MessageType.DEVICE_UPDATE:
            case MessageType.CONF_LOCK_CHANGE:
            case MessageType.CONF_GRAPH_SYNC_CHANGE:
            case MessageType.CONF_GRAPH_MODE_CHANGE:
            case MessageType.CONF_SPEAK_RIGHT_CHANGE:
                EventBus.getDefault().post(new NormalMsg(what));
                break;
            case MessageType.DATA_SHARE_START:
                // The bus holds this NormalMsg as the last sticky event of its class until another
                // sticky NormalMsg or a removal replaces it, so a subscriber that registers after
                // sharing began still learns of it.
                EventBus.getDefault().postSticky(new NormalMsg(what));
                break;
            case MessageType.DATA_SHARE_END:
            case MessageType.SELF_DATA_SHARE_LOSE:
            case MessageType.SELF_DATA_SHARE_GET:
            case MessageType.DISCONNECT:
            case MessageType.LOSE_CHAIR:
            case MessageType.LOSE_SHARE_RIGHT:
            case MessageType.CLIENT_REMOVE_HOLDER:
            case MessageType.EXIT_CONF:
            case MessageType.ON_DOCSHARE_CLOSE:
            case MessageType.DEVICE_VIDEO_CHANGE_RESOLUTION:
            case 20500:
            case MessageType.SUBTITLE_TEXT_SIZE_MSG:
            case MessageType.SHOW_STATUS_MENU_TOOLS:
            case MessageType.REFRESH_USER_LIST_UI:
                EventBus.getDefault().post(new NormalMsg(what));
                break;
        }
    }

    public static void sendDevDisableMsg(long devtype, String devName) {
        EventBus.getDefault().post(new DeviceMsg(MessageType.DEVICE_DISABLE, devtype, devName, DeviceMsg.ActionType.UPDATE));
    }

    /**
     * Attaches the client id for the four membership and share-right codes, and each of them is
     * posted the same way; any other code is ignored.
     */
    public static void sendMessage(int what, long clientId) {
        switch (what) {
            case MessageType.APPLY_SHARE_RIGHT:
                EventBus.getDefault().post(new NormalMsg(what, clientId));
                break;
            case MessageType.MEMBER_ENTER_CONF:
                EventBus.getDefault().post(new NormalMsg(what, clientId));
                break;
            case MessageType.MEMBER_EXIT_CONF:
                EventBus.getDefault().post(new NormalMsg(what, clientId));
                break;
            case MessageType.EXIT_CONF:
                EventBus.getDefault().post(new NormalMsg(what, clientId));
                break;

        }
    }


    /**
     * Only the two page-share codes are forwarded, sticky, with msg carried in a ShareMsg; a later
     * sticky ShareMsg replaces the one the bus holds.
     */
    public static void sendMessage(int what, String msg) {
        switch (what) {
            case MessageType.ADD_ONE_PAGE_SHARE:
            case MessageType.ADD_ONE_PAGE_NEXT_SHARE:
                EventBus.getDefault().postSticky(new ShareMsg(what, msg));
                break;

        }
    }

    public static void sendDeviceUpdateMessage(long id, String deviceName, DeviceMsg.ActionType actionType) {
        EventBus.getDefault().post(new DeviceMsg(MessageType.DEVICE_UPDATE, id, deviceName, actionType));
    }

    public static void sendTipsMsg(int what, String tips) {
        EventBus.getDefault().post(new TipsMsg(what, tips));
    }


    /**
     * Open requests are sticky, so a video view created after the signal still gets the list; the
     * close and move requests below reach only current subscribers.
     */
    public static void sendSyncOpenVd(List<SyncVdModel> list) {
        EventBus.getDefault().postSticky(new SyncVdListOpenMsg(MessageType.SYNC_OPEN_VIDEO, list));
    }

    public static void sendSyncCloseVd(List<SyncVdModel> list) {
        EventBus.getDefault().post(new SyncVdListMsg(MessageType.SYNC_CLOSE_VIDEO, list));
    }

    public static void sendSyncMoveVd(List<SyncVdModel> list) {
        EventBus.getDefault().post(new SyncVdListMsg(MessageType.SYNC_MOVE_VIDEO, list));
    }


    /**
     * Both this method and setOpenCloudDocShare post a sticky ActiveWbMsg, so whichever runs last
     * is the one a newly registered subscriber sees.
     */
    public static void sendActivePageMsg(String wbId, int page) {
        EventBus.getDefault().postSticky(new ActiveWbMsg(MessageType.ACTIVE_PAGE_MSG, wbId, page));

    }

    public static void shareActionStart(boolean isAuth) {
        EventBus.getDefault().post(new ShareActionMsg(MessageType.SHARE_ACTION_START, isAuth));

    }


    public static void shareActionBackupsVideo() {
        EventBus.getDefault().post(new ShareActionMsg(MessageType.SHARE_ACTION_BACKUPS_VIDEO));

    }

    public static void shareActionEnd(boolean isSyncFrc) {
        EventBus.getDefault().post(new ShareActionMsg(MessageType.SHARE_ACTION_END, isSyncFrc));
    }

    public static void sendOnForceLine() {
        EventBus.getDefault().post(new NormalMsg(MessageType.ON_FORCE_ONLINE));

    }

    public static void sendSyncCloudDoc() {
        EventBus.getDefault().post(new NormalMsg(MessageType.CLOUD_SYNC_MSG));
    }


    public static void setOpenCloudDocShare(String msgTxt, int page) {
        EventBus.getDefault().postSticky(new ActiveWbMsg(MessageType.CLOUD_DOC_OPEN_SHARE_MSG, msgTxt, page));
    }

    /**
     * Used for payloads that need more than a code: the Bundle travels inside ExtrasMsg, and the
     * caller decides whether the bus keeps it.
     */
    public static void sendMessage(int what, Bundle data, boolean isSticky) {
        ExtrasMsg msg = new ExtrasMsg(what, data);
        if (isSticky) {
            EventBus.getDefault().postSticky(msg);
        } else {
            EventBus.getDefault().post(msg);
        }

    }

    public static void sendRecMsg(String msg, String attchments, int type) {
        // The constructor takes type before the attachments string, the reverse of this method's
        // parameter order.
        EventBus.getDefault().post(new RecMsg(msg, type, attchments));

    }


    public static void sendOnNewChatMsg(int userid, int type) {
        EventBus.getDefault().post(new NewChatMsg(MessageType.ON_REC_NEW_CHAT_MSG, userid, type));
    }

    public static void sendVideoSyncMode(VideoModeEnum mode, int autoSetbtn) {
        EventBus.getDefault().postSticky(new SyncVideoModeMsg(mode, autoSetbtn));

    }

    public static void sendGraphSyncMode(GraphModeEnum mode, int autoSetbtn) {
        // The graph mode message carries VIDEO_LAYOUT_CHANGE as its code; like the video mode
        // message above, it is sticky, so the latest mode is kept for late subscribers.
        EventBus.getDefault().postSticky(new SyncGraphModeMsg(mode, MessageType.VIDEO_LAYOUT_CHANGE, autoSetbtn));

    }

}
