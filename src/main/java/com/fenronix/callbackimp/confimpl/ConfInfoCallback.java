/*
 * Reacts to conference-level server messages: description updates, permission grants, notifies,
 * muting, language-code updates and recognized speech text. A description update is parsed from
 * XML and compared with the stored one. handleShareInstruct first works out sharing start, end and
 * transfer, then handleDesc checks lock, video mode, graph sync and graph mode and broadcasts a
 * message for each change. The old description is patched in place as changes are found, and the
 * new one is stored at the end.
 */
package com.fenronix.callbackimp.confimpl;

import android.os.Bundle;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.controler.PermissionPresenter;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;
import com.fenronix.translate.translator.SubtitleTranslator;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;

/**
 * remark: 目前仅有以下会议消息处理
 */
 abstract class ConfInfoCallback extends ConfInviteCallback {


    @Override
    public void OnModifyConfDesc(long confId, String confXml) {
        KhbLog.e("onModify confDesc , confId: " + confId + " confDescXml: " + confXml);
        XviewLog.ai("OnModifyConfDesc xml: : " + confXml);
        handleDesc(XmlParser.parseConfDesc(confXml));
    }

    /**
     * type and status are dereferenced by the log line, so both must be non-null; the decision
     * itself is left to PermissionPresenter.
     */
    @Override
    public void OnGrantPermissionCallback(long clientId, PermissionTypeEnum type,
                                          PermissionStatusEnum status) {
        KhbLog.e("receive permission msg , clientId: =" + clientId + " type: =" + type.asInt() + " status: =" + status.asInt());

        PermissionPresenter.handlePermission(clientId, type, status);
    }

    @Override
    public void OnConfNotify(String xml, String creatorXml) {
        KhbLog.e("receive conf notify msg confXml: =" + xml + " creatorXml: =" + creatorXml);
        //TODO 公司通知，签到，点名信息
    }

    @Override
    public void OnConfMute() {
        KhbLog.e("receive conf mute msg");
        InnerMsgManager.sendMessage(MessageType.CONF_MUTE);
    }


    /**
     * 收到服务器消息 更新会议及其控制 共享状态
     *
     * @param newDesc 会议描述类
     */
    private void handleDesc(ConfDesc newDesc) {
        Holder holder = Holder.getInstance();
        ConfDesc oldDesc = holder.getConf().getConfDesc();
        holder.getConf().setNewConfDesc(newDesc);
        Boolean firstVideo = false;
        Boolean firstG = false;
        // With nothing stored yet, newDesc is stored and read back as oldDesc, so on the first
        // call the comparisons below see equal values: no lock message is sent, and only the
        // first-call flags drive the video, graph-sync and graph-mode steps.
        if (oldDesc == null) {
            holder.getConf().setConfDesc(newDesc);
            firstVideo = true;
            firstG = true;
            oldDesc = holder.getConf().getConfDesc();
        }


        handleShareInstruct(holder, newDesc, oldDesc);

        // Each detected change is written into oldDesc so that object holds the new value while
        // the remaining checks run.
        if (newDesc.isLockConf() != oldDesc.isLockConf()) { // 如果有变化

            oldDesc.setLockConf(newDesc.isLockConf());
            // 通知界面进行更新缓存
            InnerMsgManager.sendMessage(MessageType.CONF_LOCK_CHANGE);
        }

        //同步视频
        if ((newDesc.getVideoMode() != oldDesc.getVideoMode()) || firstVideo) {
            oldDesc.setVideoMode(newDesc.getVideoMode());
            XviewLog.ai("handleDesc - 12290");
            // On the first call the video mode goes out with a different message code than on a
            // later change.
            if (firstVideo) {
                InnerMsgManager.sendVideoSyncMode(newDesc.getVideoMode(), 17903618);
            } else
                InnerMsgManager.sendVideoSyncMode(newDesc.getVideoMode(), MessageType.CONF_VIDEO_MODE_CHANGE);
        }
        //同步标注
        if (newDesc.isSyncGraph() != oldDesc.isSyncGraph() || firstVideo) {
            oldDesc.setSyncGraph(newDesc.isSyncGraph());
            InnerMsgManager.sendMessage(MessageType.CONF_GRAPH_SYNC_CHANGE);
        }

        if (newDesc.getGraphMode() != oldDesc.getGraphMode() || firstG) {

            // Type 2 marks the first call and 1 a later change; nothing is sent when the local
            // user is chair.
            int type = firstG ? 2 : 1;
            if (!Holder.getInstance().selfIsChair())
                InnerMsgManager.sendGraphSyncMode(newDesc.getGraphMode(), type);
        }

        //TODO  同步状态  状态没有变化 如何处理
        if (firstG && !newDesc.isSyncGraph())
            newDesc.setGraphMode(GraphModeEnum.THUMBNAIL);

        // Just before this, a first call with graph sync off forces newDesc's graph mode to
        // THUMBNAIL, which happens after the graph message above, so that message still carries
        // the server's mode. Storing newDesc then replaces the patched oldDesc.
        holder.getConf().setConfDesc(newDesc);

    }


    /**
     * 处理共享指令
     *
     * @param holder
     * @param newDesc
     * @param oldDesc
     */
    private void handleShareInstruct(Holder holder, ConfDesc newDesc, ConfDesc oldDesc) {

        //第一次onModifyDesc 校正视图
        if (newDesc.getSharingClientId() != 0 &&
                newDesc.getDataUiType() == DataTypeEnum.DESKTOP) {

            // Desktop sharing while the old view showed a document, whiteboard, file cabinet or
            // upload switches oldDesc to DESKTOP here, so the type comparison further down no
            // longer counts it as a change.
            if (oldDesc.getDataUiType() == DataTypeEnum.DOC ||
                    oldDesc.getDataUiType() == DataTypeEnum.WB ||
                    oldDesc.getDataUiType() == DataTypeEnum.FILECAB ||
                    oldDesc.getDataUiType() == DataTypeEnum.FILEUPLOAD) {

                oldDesc.setDataUiType(DataTypeEnum.DESKTOP);
                InnerMsgManager.sendMessage(MessageType.DATA_SHARE_END);
                InnerMsgManager.shareActionStart(false);
            } else {
                holder.getConf().setTempConfDesc(oldDesc);
                InnerMsgManager.shareActionBackupsVideo();
            }
        }


        //控制权限信息发生了改变
        if (oldDesc.getSharingClientId() != newDesc.getSharingClientId()
                || oldDesc.getDataUiType() != newDesc.getDataUiType()) { //权限变化


            if (oldDesc.getSharingClientId() == 0 && newDesc.getSharingClientId() != 0) {

                //视频共享
                holder.getConf().setTempConfDesc(oldDesc);
                // Writing the new sharer into oldDesc makes both the end and transfer checks below
                // false, so a fresh share only yields the start message and the tip. E.g. old 0,
                // new 7: after this line old is 7, and 7 equals 7, so both checks are skipped.
                oldDesc.setSharingClientId(newDesc.getSharingClientId());


                // File cabinet counts as a start here but not in the desktop switch below; upload
                // counts in neither.
                if (newDesc.getDataUiType() == DataTypeEnum.DOC ||
                        newDesc.getDataUiType() == DataTypeEnum.WB ||
                        newDesc.getDataUiType() == DataTypeEnum.FILECAB) {  //其他文件共享

                    InnerMsgManager.sendMessage(MessageType.DATA_SHARE_START);
                }
                Client client = holder.getClient(newDesc.getSharingClientId());
                if (client == null) {
                    KhbLog.e("can't find this client :sharingClientId:" + newDesc.getSharingClientId());
                    // Returning here also skips the desktop-to-document check and the end and
                    // transfer checks later in this method.
                    return;
                }
                InnerMsgManager.sendTipsMsg(MessageType.TIPS_MSG, client.getNickName() +
                        Holder.getInstance().getContext().getString(R.string.sharing_tips));
            }


            if (oldDesc.getDataUiType() == DataTypeEnum.DESKTOP &&
                    (newDesc.getDataUiType() == DataTypeEnum.DOC || newDesc.getDataUiType() == DataTypeEnum.WB)) { //桌面共享  => 其他文件共享


                InnerMsgManager.sendMessage(MessageType.DATA_SHARE_START);
            }


            // The sharer went from someone to nobody, so the temporary description is restored and
            // both end messages are sent.
            if (oldDesc.getSharingClientId() != 0 && newDesc.getSharingClientId() == 0) {

                //重置disDesc
                holder.getConf().restoreTmp();
                InnerMsgManager.sendMessage(MessageType.DATA_SHARE_END);
                InnerMsgManager.shareActionEnd(true);
            } else if (oldDesc.getSharingClientId()!=0 && newDesc.getSharingClientId() != oldDesc.getSharingClientId()) {

                //共享权限转移 直接关闭

                if (holder.selfIsSharing()) {
                    // When the local user loses sharing to someone else, they get a stop tip and
                    // SELF_DATA_SHARE_LOSE in addition to the general tip below.
                    InnerMsgManager.sendTipsMsg(MessageType.TIPS_MSG,
                            Holder.getInstance().getContext().getString(R.string.share_stop_tips));


                    oldDesc.setSharingClientId(newDesc.getSharingClientId());



                    InnerMsgManager.sendMessage(MessageType.SELF_DATA_SHARE_LOSE);
                }


                oldDesc.setSharingClientId(newDesc.getSharingClientId());

                //提示
                Client client = holder.getClient(newDesc.getSharingClientId());
                if (client == null) {
                    KhbLog.e("can't find this client :sharingClientId:" + newDesc.getSharingClientId());
                    return;
                }

                InnerMsgManager.sendTipsMsg(MessageType.TIPS_MSG, client.getNickName() +
                        Holder.getInstance().getContext().getString(R.string.sharing_tips));

            }
        }
    }

    //相等 ，未进入新老状态变化 判断结构中

    private void disposeDataUiType(Holder holder, ConfDesc newDesc, ConfDesc oldDesc) {

        // Handles only a type change: a switch to DESKTOP saves oldDesc as the temporary
        // description and signals video backup, a switch to any other type sends DATA_SHARE_START,
        // and equal types do nothing.
        if (newDesc.getDataUiType() == DataTypeEnum.DESKTOP) {
            if (newDesc.getDataUiType() != oldDesc.getDataUiType()) {
                holder.getConf().setTempConfDesc(oldDesc);
                InnerMsgManager.shareActionBackupsVideo();
            }

        } else {


            if (newDesc.getDataUiType() != oldDesc.getDataUiType()) {


                InnerMsgManager.sendMessage(MessageType.DATA_SHARE_START);

            }

        }

    }


    /***
     *
     * @param userId    uid 为自己时，隐藏语言显示，其他则显示语言
     * @param lang      语言列表
     */
    @Override
    public void OnUpdateLangcode(long userId, String lang) {

        // Receivers read the uid and the language list under these two keys.
        Bundle bundle = new Bundle();
        bundle.putLong("multi_language_update_uid", userId);
        bundle.putString("multi_language_update_languages", lang);

        InnerMsgManager.sendMessage(MessageType.MULTI_LANGUAGES_OUPDATE, bundle, true);
    }

    @Override
    public void OnRecvAudioText(long userId, String lang, boolean isEnd, String text, int len) {
        // isEnd picks both the message type and the translation mode. A final result sends
        // MICROSOFT_MSG_All with MODE_COMPLETE, and a partial one sends MICROSOFT_MSG_ONE with
        // MODE_PART; in both cases the text is shown first and then translated.
        if (isEnd) {
            InnerMsgManager.sendRecMsg("" + userId, text, MessageType.MICROSOFT_MSG_All);
        } else {
            InnerMsgManager.sendRecMsg("" + userId, "" + text, MessageType.MICROSOFT_MSG_ONE);

        }
        // The text goes from the speaker's language into this user's own language, which comes
        // from stored preferences.
        String ownLang = SPUtil.getMultiLanguages(Holder.getInstance().getContext().getApplicationContext());
        SubtitleTranslator.getInstance().translate(isEnd ? SubtitleTranslator.MODE_COMPLETE : SubtitleTranslator.MODE_PART,
                lang, AppDataUtils.transSrcLanguage(ownLang), false, false, text, userId + "");

    }


}
