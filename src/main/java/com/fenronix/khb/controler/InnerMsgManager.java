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
     * Only the codes listed below are posted. Any other value is dropped without an event.
     */
    public static void sendMessage(int what) {
        switch (what) {
            case 8193:
            case 8194:
            case 8196:
            case 8198:
            case 12289:
            case 12291:
            case 12292:
            case 12293:
                EventBus.getDefault().post(new NormalMsg(what));
                break;
            // This one is sticky, so a subscriber that registers later still gets it. EventBus
            // keeps only the latest sticky event per class, so a later sticky NormalMsg replaces
            // it.
            case 12298:
                EventBus.getDefault().postSticky(new NormalMsg(what));
                break;
            case 12299:
            case 12300:
            case 12301:
            case 16384:
            case 16385:
            case 16386:
            case 16388:
            case 16389:
            case 20486:
            case 20496:
            case 20500:
            case 20513:
            case 20520:
            case 24580:
                EventBus.getDefault().post(new NormalMsg(what));
                break;
        }
    }

    /**
     * This uses code 16389, which sendMessage also posts as a NormalMsg. Subscribers tell the two
     * apart by event class.
     */
    public static void sendDevDisableMsg(long devtype, String devName) {
        EventBus.getDefault().post(new DeviceMsg(16389, devtype, devName, DeviceMsg.ActionType.UPDATE));
    }

    /**
     * Only these four codes carry a long payload. Other codes are dropped.
     */
    public static void sendMessage(int what, long msg) {
        switch (what) {
            case 8195:
                EventBus.getDefault().post(new NormalMsg(what, msg));
                break;
            case 8197:
                EventBus.getDefault().post(new NormalMsg(what, msg));
                break;
            case 16387:
                EventBus.getDefault().post(new NormalMsg(what, msg));
                break;
            case 16389:
                EventBus.getDefault().post(new NormalMsg(what, msg));
                break;

        }
    }


    /**
     * Both codes post the same class, so they share one sticky slot and the later one replaces the
     * earlier. Other codes are dropped.
     */
    public static void sendMessage(int what, String msg) {
        switch (what) {
            case 12297:
            case 12313:
                EventBus.getDefault().postSticky(new ShareMsg(what, msg));
                break;

        }
    }

    public static void sendDeviceUpdateMessage(long id, String deviceName, DeviceMsg.ActionType actionType) {
        EventBus.getDefault().post(new DeviceMsg(8198, id, deviceName, actionType));
    }

    public static void sendTipsMsg(int what, String tips) {
        EventBus.getDefault().post(new TipsMsg(what, tips));
    }


    /**
     * Opening is sticky, so a subscriber registered afterwards still sees the list. Close and move
     * reach only current subscribers.
     */
    public static void sendSyncOpenVd(List<SyncVdModel> list) {
        EventBus.getDefault().postSticky(new SyncVdListOpenMsg(12294, list));
    }

    public static void sendSyncCloseVd(List<SyncVdModel> list) {
        EventBus.getDefault().post(new SyncVdListMsg(12295, list));
    }

    public static void sendSyncMoveVd(List<SyncVdModel> list) {
        EventBus.getDefault().post(new SyncVdListMsg(12296, list));
    }


    /**
     * setOpenCloudDocShare also posts ActiveWbMsg as sticky, with code 20488. The two replace each
     * other as the retained event.
     */
    public static void sendActivePageMsg(String wbId, int page) {
        EventBus.getDefault().postSticky(new ActiveWbMsg(12302, wbId, page));

    }

    public static void shareActionStart(boolean isAuth) {
        EventBus.getDefault().post(new ShareActionMsg(20481, isAuth));

    }


    public static void shareActionBackupsVideo() {
        EventBus.getDefault().post(new ShareActionMsg(20498));

    }

    public static void shareActionEnd(boolean isSyncFrc) {
        EventBus.getDefault().post(new ShareActionMsg(20482, isSyncFrc));
    }

    public static void sendOnForceLine() {
        EventBus.getDefault().post(new NormalMsg(20483));

    }

    public static void sendSyncCloudDoc() {
        EventBus.getDefault().post(new NormalMsg(20487));
    }


    public static void setOpenCloudDocShare(String msgTxt, int page) {
        EventBus.getDefault().postSticky(new ActiveWbMsg(20488, msgTxt, page));
    }

    /**
     * The caller chooses retention. A sticky event stays until it is replaced or removed.
     */
    public static void sendMessage(int what, Bundle data, boolean isSticky) {
        ExtrasMsg msg = new ExtrasMsg(what, data);
        if (isSticky) {
            EventBus.getDefault().postSticky(msg);
        } else {
            EventBus.getDefault().post(msg);
        }

    }

    /**
     * The argument order differs here: RecMsg receives type before attachments.
     */
    public static void sendRecMsg(String msg, String attchments, int type) {
        EventBus.getDefault().post(new RecMsg(msg, type, attchments));

    }


    public static void sendOnNewChatMsg(int userid, int type) {
        EventBus.getDefault().post(new NewChatMsg(24577, userid, type));
    }

    public static void sendVideoSyncMode(VideoModeEnum mode, int autoSetbtn) {
        EventBus.getDefault().postSticky(new SyncVideoModeMsg(mode, autoSetbtn));

    }

    public static void sendGraphSyncMode(GraphModeEnum mode, int autoSetbtn) {
        EventBus.getDefault().postSticky(new SyncGraphModeMsg(mode, 24581, autoSetbtn));

    }

}
