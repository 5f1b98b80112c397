/*
 * Applies server-pushed video sync lists on non-chair clients and forwards sync-close notices to
 * EventBus subscribers. An open callback parses the XML on the calling thread. msgWrapper then
 * runs on the UI thread and sorts each listed device into an open, move or close group, based on
 * whether it is already open locally and whether its position is within the display limit. One
 * message is sent per non-empty group.
 */
package com.fenronix.callbackimp.confimpl;

import com.fenronix.handler.Run;
import com.fenronix.handler.runable.Action;
import com.fenronix.khb.Holder;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.model.SyncCloseModel;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;
import com.fenronix.xview.utils.XviewLog;
import com.kotlin.parameters.ControlVar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

abstract class SyncVideoCallback extends VideoMixerCallback {

    @Override
    public void OnConfSyncOpenVideoCallback(String data) {
        //同步视频可返回多个需要显示的视频,该通知由服务器主动下发。各设备同步界面上的大小和顺序,
        // 当检测到服务器传过来的同步视频列表中有与客户端选择的视频不一致的地方时,做最优刷新处理

        XviewLog.ai("OnConfSyncOpenVideoCallback" + data);
        // Parsing happens before the UI hop, so only the resulting list is captured by the action.
        final List<SyncVdModel> syncList = XmlParser.parseSyncConfXml(data);
        //TODO 该处不适合同步
        Run.onUiSync(new Action() {
            @Override
            public void call() {
                msgWrapper(syncList);
            }
        });
    }

    @Override
    public void OnConfSyncCloseVideoCallback(long connId,
                                             String syncVideo, boolean closeSelf) {
        // Close notices are not handled here; they are wrapped with the connection id and video
        // string and posted on the default EventBus.
        SyncCloseModel syncVdModel = new SyncCloseModel(connId, syncVideo);
        EventBus.getDefault().post(syncVdModel);
    }

    public void msgWrapper(List<SyncVdModel> syncList) {
        Holder holder = Holder.getInstance();

        // A chair client ignores sync lists, and a null list is ignored too.
        if (syncList != null && !holder.selfIsChair()) {

            List<SyncVdModel> openList = new ArrayList<>();
            List<SyncVdModel> moveList = new ArrayList<>();
            List<SyncVdModel> closeList = new ArrayList<>();
            for (SyncVdModel syncVdModel : syncList) {
                // E.g. with a limit of 4: an open device at pos 2 is moved, an open one at pos 5
                // is closed, a closed one at pos 2 is opened, and a closed one at pos 5 is
                // dropped.
                boolean isOpen = holder.isVdOpen(syncVdModel.getDestDeviceId());

                KhbLog.e("the vd open ="+isOpen);
                if (isOpen) {
                    if (syncVdModel.getPos() < ControlVar.Companion.getVIDEO_MAX_OPEN_NUM())//本地视频和同步视频都要判断
                        moveList.add(syncVdModel);
                    else //位置大于显示数量的，全部关闭
                        closeList.add(syncVdModel);

                } else {
                    if (syncVdModel.getPos() < ControlVar.Companion.getVIDEO_MAX_OPEN_NUM())
                        openList.add(syncVdModel);


                }
            }
            // Groups are sent in the order open, close, move, and only when they are non-empty.
            if (openList.size() > 0) {
                KhbLog.e("send sync Open signal");
                XviewLog.ai("openList InnerMsgManager.sendSyncOpenVd");
                InnerMsgManager.sendSyncOpenVd(openList);
            }
            if (closeList.size() > 0) {
                KhbLog.e("pos to large ,the video will be close");
                XviewLog.ai("closeList InnerMsgManager.sendSyncCloseVd");
                InnerMsgManager.sendSyncCloseVd(closeList);
            }
            if (moveList.size() > 0) {
                //交换邮位置
                KhbLog.e("send move video");
                XviewLog.ai("InnerMsgManager.sendSync                                                                                     MoveVd");
                InnerMsgManager.sendSyncMoveVd(moveList);
            }
        }
        XviewLog.ai("msgWrapper");
    }
}
